// Stand-in for Minecraft 1.21.1 Hand (yarn: util.Hand): host code for running the mod, not the mod's own.
package net.minecraft;

public enum class_1268 {
    field_5808
}
