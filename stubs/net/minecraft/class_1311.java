// Stand-in for Minecraft 1.21.1 SpawnGroup (yarn: entity.SpawnGroup): host code for running the mod, not the mod's own.
package net.minecraft;

public enum class_1311 {
    field_17715
}
