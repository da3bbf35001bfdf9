// Stand-in for the game's key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final Key UNKNOWN = new Key(-1);
    public static final int KEY_ESCAPE = 256;

    public record Key(int getValue) {}
}
