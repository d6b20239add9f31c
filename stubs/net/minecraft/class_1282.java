// Stand-in for Minecraft 1.21.1 DamageSource (yarn: entity.damage.DamageSource): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1282 {
}
