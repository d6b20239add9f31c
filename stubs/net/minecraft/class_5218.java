// Stand-in for Minecraft 1.21.1 WorldSavePath (yarn: util.WorldSavePath): host code for running the mod, not the mod's own.
package net.minecraft;

public record class_5218(String comp_1251) {
    public static final class_5218 field_24188 = new class_5218(".");
}
