// Stand-in for Minecraft 1.21.1 BlockSoundGroup (yarn: sound.BlockSoundGroup): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11547 = new class_2498("wood");
    private final String name;
    class_2498(String name) { this.name = name; }
    public String toString() { return name; }
}
