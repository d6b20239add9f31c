// Stand-in for Minecraft 1.21.1 BuiltinModelItemRenderer (yarn: client.render.item.BuiltinModelItemRenderer): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_756 {
    public class_756(class_824 blockEntityRenderDispatcher, class_5599 entityModelLoader) {}

    /** Draws nothing in the host. */
    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {}
}
