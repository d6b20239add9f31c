// Stand-in for Minecraft 1.21.1 DamageType (yarn: entity.damage.DamageType): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_8110 {
}
