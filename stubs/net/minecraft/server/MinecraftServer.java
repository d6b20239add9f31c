// Stand-in for Minecraft 1.21.1 MinecraftServer (yarn: server.MinecraftServer; the integrated server): host code for running the mod, not the mod's own.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

/** The integrated server: one overworld, a player list, a command manager and a task queue. */
public class MinecraftServer implements class_2165, Executor, AutoCloseable {
    private final Path worldDir;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_3324 playerManager = new class_3324();
    private final Map<UUID, Integer> ops = new HashMap<>();
    private final class_2170 commandManager;
    private class_3218 overworld;
    private boolean running;
    /** Host record: what the server console printed (command feedback sent to the server). */
    public final List<class_2561> console = new ArrayList<>();

    /** Loads the data (the command tree is built here, so CommandRegistrationCallback fires now). */
    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        this.commandManager = new class_2170(class_2170.class_5364.field_25421, class_7157.method_46722(class_5455.HOST, null));
    }

    /** runServer: SERVER_STARTING, the overworld is loaded, SERVER_STARTED. */
    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        overworld = new class_3218(this);
        class_2487 saved = read(method_27050(class_5218.field_24188).resolve("entities.dat"));
        if (saved != null) {
            class_2499 list = saved.method_10554("Entities", 10);
            for (int i = 0; i < list.size(); i++) class_1299.method_17848(list.method_10602(i), overworld).ifPresent(overworld::method_8649);
        }
        running = true;
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }
    /** One game tick: queued tasks, START_SERVER_TICK, every level's entities (and mob goals), END_SERVER_TICK. */
    public void tick() {
        runTasks();
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        overworld.tickEntities();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
    /** Runs queued tasks (including ones they queue); true when any ran. */
    public boolean runTasks() {
        boolean any = false;
        for (Runnable r; (r = tasks.poll()) != null; any = true) r.run();
        return any;
    }
    public void stop() {
        if (!running) return;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3222 p : new ArrayList<>(playerManager.method_14571())) {
            class_2487 nbt = new class_2487();
            p.method_5647(nbt);
            write(nbt, method_27050(class_5218.field_24188).resolve("playerdata").resolve(p.method_5845() + ".dat"));
            p.method_5650(class_1297.class_5529.field_27001);
        }
        class_2499 list = new class_2499();
        for (class_1297 e : overworld.entities()) {
            class_2487 nbt = new class_2487();
            if (!(e instanceof class_3222) && e.method_5662(nbt)) list.add(nbt);
        }
        class_2487 saved = new class_2487();
        saved.method_10566("Entities", list);
        write(saved, method_27050(class_5218.field_24188).resolve("entities.dat"));
        playerManager.method_14571().clear();
        running = false;
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
    public void close() { stop(); }

    /** Reads the saved data of a joining player (playerdata/uuid.dat), if any. */
    public void loadPlayerData(class_3222 player) {
        class_2487 nbt = read(method_27050(class_5218.field_24188).resolve("playerdata").resolve(player.method_5845() + ".dat"));
        if (nbt != null) player.method_5651(nbt);
    }
    private static class_2487 read(Path file) {
        try { return java.nio.file.Files.exists(file) ? class_2507.method_30613(file, class_2505.method_53898()) : null; } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }
    private static void write(class_2487 nbt, Path file) {
        try { java.nio.file.Files.createDirectories(file.getParent()); class_2507.method_30614(nbt, file); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    public void execute(Runnable task) { tasks.add(task); }
    public class_3324 method_3760() { return playerManager; }
    public class_2170 method_3734() { return commandManager; }
    public class_3218 method_30002() { return overworld; }
    public class_5455.class_6890 method_30611() { return class_5455.HOST; }
    public Path method_27050(class_5218 path) { return worldDir.resolve(path.comp_1251()).normalize(); }
    public int method_3835(GameProfile profile) { return ops.getOrDefault(profile.getId(), 0); }
    /** Host (ops list): sets a player's permission level. */
    public void setPermissionLevel(GameProfile profile, int level) { ops.put(profile.getId(), level); }
    public class_2168 method_3739() {
        return new class_2168(this, 4, this, false);
    }
    public void method_43496(class_2561 message) { console.add(message); System.out.println("[Server] " + message.getString()); }
    public boolean method_9202() { return true; }
}
