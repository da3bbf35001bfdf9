// Stand-in for the client's world: blocks set by hand (else air), their chunks loaded, its players.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import java.util.*;

public class ClientLevel {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<List<Integer>> chunks = new HashSet<>();
    private final List<AbstractClientPlayer> players = new ArrayList<>();

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        chunks.add(List.of(pos.getX() >> 4, pos.getZ() >> 4));
    }

    public boolean hasChunk(int chunkX, int chunkZ) { return chunks.contains(List.of(chunkX, chunkZ)); }

    /**
     * Fixed at -64 here; the game takes it from the dimension type.
     */
    public int getMinY() { return -64; }

    public List<AbstractClientPlayer> players() { return players; }
}
