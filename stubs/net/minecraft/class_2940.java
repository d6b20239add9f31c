// Stand-in for Minecraft 1.21.1 TrackedData (yarn: entity.data.TrackedData): host code for running the mod, not the mod's own.
package net.minecraft;

public record class_2940<T>(int comp_2327, class_2941<T> comp_2328) {
}
