// Stand-in for Minecraft 1.21.1 BlockView (yarn: world.BlockView): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_1922 {
}
