// Stand-in for Minecraft 1.21.1 VoxelShape (yarn: util.shape.VoxelShape): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_265 {
    final boolean empty;
    class_265(boolean empty) { this.empty = empty; }
    public boolean method_1110() { return empty; }
}
