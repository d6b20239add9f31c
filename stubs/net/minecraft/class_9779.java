// Stand-in for Minecraft 1.21.1 RenderTickCounter (yarn: client.render.RenderTickCounter): host code for running the mod, not the mod's own.
package net.minecraft;

@FunctionalInterface
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
