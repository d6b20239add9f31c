// Stand-in for Minecraft 1.21.1 HandledScreens (yarn: client.gui.screen.ingame.HandledScreens): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Maps a screen handler type to the factory of its screen; the client opens a container's screen through it. */
public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> field_17409 = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (field_17409.put(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + type);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1703> class_3930<T, ?> method_17540(class_3917<T> type) {
        return (class_3930<T, ?>) field_17409.get(type);
    }

    public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, int id, class_2561 title) {
        class_3930<T, ?> provider = method_17540(type);
        if (provider == null) {
            System.err.println("Failed to create screen for menu type: " + type);
            return;
        }
        provider.method_17543(title, type, client, id);
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        default void method_17543(class_2561 title, class_3917<T> type, class_310 client, int id) {
            class_1661 inv = client.field_1724.method_31548();
            T handler = type.method_17434(id, inv);
            U screen = create(handler, inv, title);
            client.field_1724.field_7512 = handler;
            client.method_1507(screen);
        }

        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
