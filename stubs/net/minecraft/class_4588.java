// Stand-in for Minecraft 1.21.1 VertexConsumer (yarn: client.render.VertexConsumer): host code for running the mod, not the mod's own.
package net.minecraft;

/** Only the type is used: no vertices are written in the host. */
public interface class_4588 {
}
