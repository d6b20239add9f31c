// Stand-in for Minecraft 1.21.1 MinecraftClient (yarn: client.MinecraftClient): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** The client: its level and player (copies kept apart from the server's), the open screen and a task queue. */
public class class_310 implements Executor {
    private static class_310 instance;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_9779 tickCounter = tickDelta -> 1.0f;
    public class_746 field_1724;
    public class_437 field_1755;
    /** The server side of this client's connection (integrated host), null when not in game. */
    public class_3244 connection;
    /** Scaled window size given to screens. */
    public int scaledWidth = 427, scaledHeight = 240;
    public final class_327 field_1772 = new class_327(id -> null, false);
    private final class_5599 field_27387 = new class_5599();
    private final class_824 field_27388 = new class_824();

    public class_5599 method_31974() { return field_27387; }
    public class_824 method_31975() { return field_27388; }

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }

    public void execute(Runnable task) { tasks.add(task); }
    public boolean runTasks() {
        boolean any = false;
        for (Runnable r; (r = tasks.poll()) != null; any = true) r.run();
        return any;
    }
    /** One client tick: queued tasks, then the open screen's tick. */
    public void tick() {
        runTasks();
        if (field_1755 != null) field_1755.method_25393();
    }
    public class_9779 method_60646() { return tickCounter; }

    public void method_1507(class_437 screen) {
        if (field_1755 != null && screen != field_1755) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) {
            screen.method_49589();
            screen.method_25423(this, scaledWidth, scaledHeight);
        }
    }
}
