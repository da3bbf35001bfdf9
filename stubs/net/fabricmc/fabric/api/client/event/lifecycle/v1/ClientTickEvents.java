// Stand-in for Fabric API's client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.minecraft.client.Minecraft;

import java.util.ArrayList;

public final class ClientTickEvents {
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

    public interface EndTick { void onEndTick(Minecraft client); }

    /** An event: its handlers, in order. */
    public static final class Event<T> extends ArrayList<T> {
        public void register(T handler) { add(handler); }
    }
}
