// Stand-in for Fabric loader internals: the integrated host (one JVM: server, client, their connection) and its test hooks: host code for running the mod, not the mod's own.
package net.fabricmc.loader.impl.launch.knot;

import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * The integrated host: a client and an integrated server in one JVM, kept apart. The client has its own
 * level, player and copies of the server's entities; only payloads (encoded and decoded) and the
 * vanilla sync below cross. The player-action methods do what the game does for a right-click or a break.
 */
public final class Host {
    private static boolean initialized;
    static {
        // The game's logging: log4j's simple logger (errors to stderr) when no other provider is set up.
        if (System.getProperty("log4j2.loggerContextFactory") == null)
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }
    public final MinecraftServer server;
    public final class_3218 level;
    public final class_310 client;
    public final class_638 clientLevel;
    public final class_746 clientPlayer;
    public final class_3222 player;

    private Host(Path gameDir) {
        client = new class_310();
        if (!initialized) {
            initialized = true;
            for (ModInitializer m : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) m.onInitialize();
            log("main entrypoints ran");
            for (ClientModInitializer m : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) m.onInitializeClient();
            log("client entrypoints ran");
        }
        server = new MinecraftServer(gameDir.resolve("saves").resolve("world"));
        log("commands registered");
        server.start();
        level = server.method_30002();
        log("integrated server started (SERVER_STARTING, SERVER_STARTED)");
        clientLevel = new class_638(client);
        player = join("Player", true);
        clientPlayer = client.field_1724;
        log("player " + player.method_5820() + " joined (ENTITY_LOAD, JOIN)");
    }

    /** Starts the host in gameDir (null: a new temporary directory, deleted when the JVM exits). The entrypoints run once per JVM. */
    public static Host start(Path gameDir) {
        try {
            if (gameDir == null) {
                Path dir = gameDir = Files.createTempDirectory("mynpcs-game");
                Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                    try (var files = Files.walk(dir)) { files.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); } catch (IOException ignored) {}
                }));
            }
            return new Host(gameDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Joins a player; with a client only for the first (the local player). */
    public class_3222 join(String name, boolean local) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3222 p = new class_3222(server, level, profile, class_8791.method_53821());
        server.loadPlayerData(p);
        class_3244 handler = new class_3244(p, local ? client : null);
        if (local) {
            class_746 cp = new class_746(client, clientLevel, profile);
            cp.method_5838(p.method_5628());
            clientLevel.method_8649(cp);
            client.field_1724 = cp;
            client.connection = handler;
        }
        server.method_3760().method_14571().add(p);
        level.method_8649(p);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, payload -> ServerPlayNetworking.send(p, payload), server);
        return p;
    }

    /** Sets a player's permission level (the ops list). */
    public void op(class_3222 p, int level) { server.setPermissionLevel(p.method_7334(), level); }

    /** One game tick: server tick, then the client catches up with the server (entities, inventory), then a client tick. */
    public void tick() {
        server.tick();
        sync();
        client.tick();
    }
    public void tick(int n) { for (int i = 0; i < n; i++) tick(); }
    /** Runs both task queues until neither has work (payloads in flight and what they cause); no game tick. */
    public void flush() {
        for (int i = 0; i < 1000; i++) if (!server.runTasks() & !client.runTasks()) return;
        throw new IllegalStateException("task queues never emptied");
    }

    /** What the server's entity tracker sends: new entities, removals, positions, the player's own inventory. */
    private void sync() {
        for (class_1297 e : level.entities()) {
            class_1297 copy = clientLevel.method_8469(e.method_5628());
            if (copy == null && !(e instanceof class_1657)) {
                class_2604 spawn = e.method_18002(new class_3231(level, e)) instanceof class_2604 s ? s : new class_2604(e, null, 0);
                copy = spawn.method_11169().method_5883(clientLevel);
                if (copy == null) continue;
                copy.method_5838(spawn.method_11167());
                copy.method_5826(spawn.method_11164());
                copy.method_5808(spawn.method_11175(), spawn.method_11174(), spawn.method_11176(), spawn.yaw(), spawn.pitch());
                clientLevel.method_8649(copy);
            } else if (copy != null && copy != clientPlayer) {
                copy.method_5759(e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), e.method_36455(), 3);
            }
            if (copy != null) copy.method_5665(e.method_5797());
        }
        for (class_1297 copy : clientLevel.entities()) if (copy != clientPlayer && level.method_8469(copy.method_5628()) == null) copy.method_31472();
        clientPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        class_1661 from = player.method_31548(), to = clientPlayer.method_31548();
        for (int i = 0; i < from.method_5439(); i++) to.method_5447(i, from.method_5438(i).method_7972());
        to.field_7545 = from.field_7545;
    }

    /** Right-click on an entity with the main hand (as the client does: interact, then the held item's use). */
    public class_1269 useEntity(class_3222 p, class_1297 entity) {
        class_1268 hand = class_1268.field_5808;
        class_1269 r = UseEntityCallback.EVENT.invoker().interact(p, p.method_37908(), hand, entity, null);
        if (r == class_1269.field_5811) {
            r = entity.method_5688(p, hand);
            class_1799 stack = p.method_5998(hand);
            if (!r.method_23665() && !stack.method_7960() && entity instanceof class_1309 living) r = stack.method_7909().method_7847(stack, p, living, hand);
        }
        if (r == class_1269.field_5811 && !p.method_5998(hand).method_7960()) return useItem(p).method_5467();
        return r;
    }

    /** Right-click on the top face of a block with the main hand (block use, the item's use on it, then the item's use). */
    public class_1269 useBlock(class_3222 p, class_2338 pos) {
        class_1268 hand = class_1268.field_5808;
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
        class_1269 r = UseBlockCallback.EVENT.invoker().interact(p, p.method_37908(), hand, hit);
        if (r == class_1269.field_5811) {
            r = p.method_37908().method_8320(pos).method_55781(p.method_37908(), p, hit);
            class_1799 stack = p.method_5998(hand);
            if (!r.method_23665() && !stack.method_7960()) r = stack.method_7909().method_7884(new class_1838(p, hand, hit));
        }
        if (r == class_1269.field_5811 && !p.method_5998(hand).method_7960()) return useItem(p).method_5467();
        return r;
    }

    /** Right-click with the main hand's item in the air. */
    public class_1271<class_1799> useItem(class_3222 p) {
        class_1268 hand = class_1268.field_5808;
        class_1271<class_1799> r = UseItemCallback.EVENT.invoker().interact(p, p.method_37908(), hand);
        if (r.method_5467() == class_1269.field_5811) {
            class_1799 stack = p.method_5998(hand);
            if (stack.method_7960()) return r;
            r = stack.method_7909().method_7836(p.method_37908(), p, hand);
        }
        if (r.method_5466() != null && r.method_5466() != p.method_5998(hand) && r.method_5467() != class_1269.field_5811) p.method_6122(hand, r.method_5466());
        return r;
    }

    /** Puts the stack in the main hand and right-clicks the top of the block below pos, so the block goes at pos. */
    public class_1269 placeBlock(class_3222 p, class_2338 pos, class_1799 stack) {
        p.method_6122(class_1268.field_5808, stack);
        return useBlock(p, pos);
    }

    /** Breaks a block (if no BEFORE listener stops it); true when it was removed. */
    public boolean breakBlock(class_3222 p, class_2338 pos) {
        class_1937 w = p.method_37908();
        class_2680 state = w.method_8320(pos);
        class_2586 be = w.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(w, p, pos, state, be)) {
            PlayerBlockBreakEvents.CANCELED.invoker().onBlockBreakCanceled(w, p, pos, state, be);
            return false;
        }
        state.method_26204().method_9576(w, pos, state, p);
        w.method_8650(pos, false);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(w, p, pos, state, be);
        return true;
    }

    /** A chat command from the player ("/" optional). */
    public void command(class_3222 p, String command) { server.method_3734().method_44252(p.method_5671(), command); }

    /** Makes an entity of the type at a position in the server level (ENTITY_LOAD fires). */
    public <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T e = type.method_5883(level);
        e.method_5814(x, y, z);
        level.method_8649(e);
        return e;
    }

    /** Players leave (DISCONNECT), the server stops (SERVER_STOPPING, SERVER_STOPPED), the client leaves the world. */
    public void stop() {
        for (class_3222 p : server.method_3760().method_14571()) if (p.field_13987 != null) ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(p.field_13987, server);
        server.stop();
        log("server stopped (SERVER_STOPPED)");
        client.method_1507(null);
        client.field_1724 = null;
        client.connection = null;
    }

    static void log(String line) { System.out.println("[host] " + line); }
}
