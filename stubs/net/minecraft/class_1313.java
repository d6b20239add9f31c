// Stand-in for Minecraft 1.21.1 MovementType (yarn: entity.MovementType): host code for running the mod, not the mod's own.
package net.minecraft;

public enum class_1313 {
}
