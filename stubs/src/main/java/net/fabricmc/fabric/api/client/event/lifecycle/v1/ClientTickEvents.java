// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

    public interface EndTick {
        void onEndTick(Minecraft client);
    }

    /** Fabric API's Event: its listeners. */
    public static final class Event<T> extends ArrayList<T> {
        /**
         * A plain list; Fabric API's Event calls its listeners through invoker().
         */
        public void register(T listener) {add(listener);}
    }
}
