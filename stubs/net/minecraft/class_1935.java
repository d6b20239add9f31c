// Stand-in for Minecraft 1.21.1 ItemConvertible (yarn: item.ItemConvertible): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
