// Stand-in for Minecraft 1.21.1 ServerCommandSource (yarn: server.command.ServerCommandSource): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_2165 output;
    private final class_243 position;
    private final class_241 rotation;
    private final class_3218 world;
    private final int level;
    private final String name;
    private final class_2561 displayName;
    private final MinecraftServer server;
    private final class_1297 entity;
    private final boolean silent;

    public class_2168(class_2165 output, class_243 pos, class_241 rot, class_3218 world, int level, String name, class_2561 displayName, MinecraftServer server, class_1297 entity) {
        this(output, pos, rot, world, level, name, displayName, server, entity, false);
    }
    private class_2168(class_2165 output, class_243 pos, class_241 rot, class_3218 world, int level, String name, class_2561 displayName, MinecraftServer server, class_1297 entity, boolean silent) {
        this.output = output; this.position = pos; this.rotation = rot; this.world = world; this.level = level;
        this.name = name; this.displayName = displayName; this.server = server; this.entity = entity; this.silent = silent;
    }
    public class_2168 method_9206(int level) { return new class_2168(output, position, rotation, world, level, name, displayName, server, entity, silent); }
    public class_2168 method_9230(int max) { return max <= level ? this : method_9206(max); }
    public class_2168 method_9217() { return new class_2168(output, position, rotation, world, level, name, displayName, server, entity, true); }
    public class_2168 method_9232(class_1297 e) { return new class_2168(output, position, rotation, world, level, e.method_5477().getString(), e.method_5477(), server, e, silent); }
    public class_2168 method_9208(class_243 pos) { return new class_2168(output, pos, rotation, world, level, name, displayName, server, entity, silent); }

    public boolean method_9259(int required) { return level >= required; }
    public MinecraftServer method_9211() { return server; }
    public class_3218 method_9225() { return world; }
    public class_1297 method_9228() { return entity; }
    public class_243 method_9222() { return position; }
    public class_241 method_9210() { return rotation; }
    public String method_9214() { return name; }
    public class_2561 method_9223() { return displayName; }
    public class_3222 method_44023() { return entity instanceof class_3222 p ? p : null; }
    public boolean method_43737() { return entity instanceof class_3222; }
    public class_1297 method_9229() throws CommandSyntaxException {
        if (entity == null) throw new SimpleCommandExceptionType(new LiteralMessage("An entity is required to run this command here")).create();
        return entity;
    }
    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 p) return p;
        throw new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here")).create();
    }
    public void method_45068(class_2561 message) { if (!silent) output.method_43496(message); }
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (!silent && output.method_9200()) output.method_43496(feedback.get());
    }
    public void method_9213(class_2561 message) {
        if (!silent && output.method_9202()) output.method_43496(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061));
    }
}
