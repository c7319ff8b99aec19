package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import net.minecraft.class_310;

/** Stand-in for Architectury's client tick event; the game fires CLIENT_POST at the end of each tick. */
public interface ClientTickEvent {
    Event<ClientTickEvent> CLIENT_POST = new Event<>();

    void tick(class_310 instance);
}
