// Stand-in for the player this client plays.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {}
