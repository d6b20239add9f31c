package net.neoforged.bus.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * Every method has a default, so an empty class or anonymous class is a working bus. The listeners
 * of each bus are kept in LISTENERS under that bus, in the order they were added.
 */
public interface IEventBus {
    Map<IEventBus, List<Consumer<Event>>> LISTENERS = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Listens to every event that is an instance of type.
     */
    default <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        List<Consumer<Event>> list = LISTENERS.computeIfAbsent(this, k -> new ArrayList<>());
        synchronized (list) {
            list.add(e -> { if (type.isInstance(e)) listener.accept(type.cast(e)); });
        }
    }

    /**
     * Runs the listeners in order; once the event is canceled, the rest are skipped.
     */
    default <T extends Event> T post(T event) {
        List<Consumer<Event>> list = LISTENERS.get(this);
        if (list == null) return event;
        List<Consumer<Event>> copy;
        synchronized (list) { copy = new ArrayList<>(list); }
        for (Consumer<Event> l : copy) {
            if (event.isCanceled()) break;
            l.accept(event);
        }
        return event;
    }
}
