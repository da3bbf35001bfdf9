// Stand-in for the game's renderer: the field of view the world is drawn with.
package net.minecraft.client.renderer;

public class GameRenderer {
    private float getFov(net.minecraft.client.Camera camera, float partial, boolean useFovSetting) { return 70; }
}
