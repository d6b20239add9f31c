// Stand-in for Minecraft 1.21.1 ModelTransformationMode (yarn: client.render.model.json.ModelTransformationMode): host code for running the mod, not the mod's own.
package net.minecraft;

/** Only the type is used by the mod. */
public enum class_811 {
}
