// Stand-in for a player as the client sees it.
package net.minecraft.client.player;

public class AbstractClientPlayer extends net.minecraft.world.entity.Entity {}
