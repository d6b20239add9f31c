// Stand-in for Minecraft 1.21.1 NbtElement (yarn: nbt.NbtElement): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_2520 {
    byte method_10711();
    class_2520 method_10707();
    /** SNBT text of this element. */
    String method_10714();
}
