package dev.architectury.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Stand-in for Architectury's event: its listeners in the order they registered. */
public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls each listener through call. */
    public void fire(Consumer<T> call) {
        listeners.forEach(call);
    }
}
