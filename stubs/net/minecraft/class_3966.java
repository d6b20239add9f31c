// Stand-in for Minecraft 1.21.1 EntityHitResult (yarn: util.hit.EntityHitResult): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_3966 {
}
