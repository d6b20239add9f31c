// Stand-in for Minecraft 1.21.1 VoxelShape (yarn: util.shape.VoxelShape): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_265 {
}
