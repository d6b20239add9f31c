// Stand-in for Minecraft 1.21.1 EntityModelLayers (yarn: client.render.entity.model.EntityModelLayers): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27577 = new class_5601(class_2960.method_60655("minecraft", "player"), "main");
    public static final class_5601 field_27581 = new class_5601(class_2960.method_60655("minecraft", "player_slim"), "main");
}
