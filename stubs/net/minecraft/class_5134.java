// Stand-in for Minecraft 1.21.1 EntityAttributes (yarn: entity.attribute.EntityAttributes): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23724 = register("generic.armor", 0.0);
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0);
    public static final class_6880<class_1320> field_23722 = register("generic.attack_knockback", 0.0);
    public static final class_6880<class_1320> field_23723 = register("generic.attack_speed", 4.0);
    public static final class_6880<class_1320> field_23717 = register("generic.follow_range", 32.0);
    public static final class_6880<class_1320> field_23718 = register("generic.knockback_resistance", 0.0);
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0);
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7);

    private static class_6880<class_1320> register(String id, double fallback) {
        // No value range is passed here, unlike Minecraft, whose attributes are clamped (max
        // health to 1 through 1024).
        class_1320 a = class_2378.method_10230(class_7923.field_41190, class_2960.method_60656(id), new class_1320("attribute.name." + id, fallback));
        return class_7923.field_41190.method_47983(a);
    }
}
