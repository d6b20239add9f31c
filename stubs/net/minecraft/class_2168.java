// Stand-in for Minecraft 1.21.1 ServerCommandSource (yarn: server.command.ServerCommandSource): host code for running the mod, not the mod's own.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_2165 output;
    private final int level;
    private final MinecraftServer server;
    private final boolean silent;

    /** The host's own commands need only the output, permission level and server (the real source holds more). */
    public class_2168(class_2165 output, int level, MinecraftServer server, boolean silent) {
        this.output = output; this.level = level; this.server = server; this.silent = silent;
    }
    public class_2168 method_9206(int level) { return new class_2168(output, level, server, silent); }
    public class_2168 method_9217() { return new class_2168(output, level, server, true); }

    public boolean method_9259(int required) { return level >= required; }
    public MinecraftServer method_9211() { return server; }
    public void method_9213(class_2561 message) {
        if (!silent && output.method_9202()) output.method_43496(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061));
    }
}
