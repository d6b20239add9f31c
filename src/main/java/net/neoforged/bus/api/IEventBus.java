package net.neoforged.bus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * Every method has a default, so an empty class or anonymous class is a working bus. The listeners
 * of each bus are kept in LISTENERS under that bus.
 */
public interface IEventBus {
    Map<IEventBus, List<Listener>> LISTENERS = Collections.synchronizedMap(new WeakHashMap<>());

    record Listener(EventPriority priority, Class<?> type, Consumer<Event> action) {}

    /**
     * Listens to every event that is an instance of type.
     */
    @SuppressWarnings("unchecked")
    default <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener) {
        List<Listener> list = LISTENERS.computeIfAbsent(this, k -> new ArrayList<>());
        synchronized (list) {
            list.add(new Listener(priority, type, e -> listener.accept((T) e)));
            list.sort((a, b) -> a.priority().compareTo(b.priority()));
        }
    }

    default <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        addListener(EventPriority.NORMAL, type, listener);
    }

    /**
     * Without a type the listener gets every event; an event its parameter type cannot take is
     * skipped (the cast fails before the body runs).
     */
    default <T extends Event> void addListener(Consumer<T> listener) {
        addListener(EventPriority.NORMAL, Event.class, e -> {
            try { ((Consumer<Event>) (Consumer<?>) listener).accept(e); } catch (ClassCastException ignored) {}
        });
    }

    /**
     * Adds each public @SubscribeEvent method of the object (static methods when a Class is passed)
     * whose single parameter is an Event.
     */
    default void register(Object target) {
        Class<?> cls = target instanceof Class<?> c ? c : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])
                    || Modifier.isStatic(m.getModifiers()) != (target instanceof Class)) continue;
            addListener(sub.priority(), m.getParameterTypes()[0].asSubclass(Event.class), e -> {
                try { m.invoke(target instanceof Class ? null : target, e); } catch (ReflectiveOperationException ex) { throw new RuntimeException(ex); }
            });
        }
    }

    /**
     * Runs the listeners in priority order; once the event is canceled, the rest are skipped.
     */
    default <T extends Event> T post(T event) {
        List<Listener> list = LISTENERS.get(this);
        if (list == null) return event;
        List<Listener> copy;
        synchronized (list) { copy = new ArrayList<>(list); }
        for (Listener l : copy) {
            if (event.isCanceled()) break;
            if (l.type().isInstance(event)) l.action().accept(event);
        }
        return event;
    }
}
