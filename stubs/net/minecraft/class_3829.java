// Stand-in for Minecraft 1.21.1 Clearable (yarn: util.Clearable): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_3829 {
    void method_5448();
}
