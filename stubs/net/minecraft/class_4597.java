// Stand-in for Minecraft 1.21.1 VertexConsumerProvider (yarn: client.render.VertexConsumerProvider): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_4597 {
}
