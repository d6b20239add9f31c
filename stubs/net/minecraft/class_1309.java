// Stand-in for Minecraft 1.21.1 LivingEntity (yarn: entity.LivingEntity): host code for running the mod, not the mod's own.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = new class_5131(class_5135.method_26873(type));
        health = method_6063();
    }
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
            .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724);
    }
    public double method_45325(class_6880<class_1320> a) { return attributes.method_26852(a); }
    public void method_6033(float h) { health = Math.max(0f, Math.min(h, method_6063())); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public boolean method_5805() { return !method_31481() && health > 0f; }
    protected void method_5693(class_2945.class_9222 builder) {}
    /**
     * Only Health is read back here, whereas Minecraft's LivingEntity also restores attributes,
     * status effects and other saved state.
     */
    public void method_5749(class_2487 nbt) { if (nbt.method_10573("Health", 99)) method_6033(nbt.method_10583("Health")); }
    public void method_5652(class_2487 nbt) { nbt.method_10548("Health", health); }
}
