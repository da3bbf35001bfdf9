// Stand-in for a block state: whether it stops movement (stone) or not (air).
package net.minecraft.world.level.block.state;

public record BlockState(boolean blocksMotion) {
    public static final BlockState AIR = new BlockState(false), STONE = new BlockState(true);
}
