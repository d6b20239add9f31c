// Stand-in for Minecraft 1.21.1 NavigationType (yarn: entity.ai.pathing.NavigationType): host code for running the mod, not the mod's own.
package net.minecraft;

public enum class_10 {
}
