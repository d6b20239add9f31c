// Stand-in for Minecraft 1.21.1 CommandOutput (yarn: server.command.CommandOutput): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_2165 {
    void method_43496(class_2561 message);
    boolean method_9202();
}
