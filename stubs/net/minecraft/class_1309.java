// Stand-in for Minecraft 1.21.1 LivingEntity (yarn: entity.LivingEntity): host code for running the mod, not the mod's own.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private float health;
    private boolean dead;
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = new class_5131(class_5135.method_26873(type));
        health = method_6063();
    }
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
            .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724);
    }
    public class_5131 method_6127() { return attributes; }
    public class_1324 method_5996(class_6880<class_1320> a) { return attributes.method_45329(a); }
    public double method_45325(class_6880<class_1320> a) { return attributes.method_26852(a); }
    public float method_6032() { return health; }
    public void method_6033(float h) { health = Math.max(0f, Math.min(h, method_6063())); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public boolean method_29504() { return health <= 0f; }
    public boolean method_5805() { return !method_31481() && health > 0f; }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : offHand; }
    public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack; }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    /** damage: lowers health; at zero the entity dies (onDeath). */
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || method_37908() == null || method_37908().field_9236 || method_29504()) return false;
        method_6033(health - amount);
        if (method_29504()) method_6078(source);
        return true;
    }
    public void method_6078(class_1282 source) {
        if (dead || method_31481()) return;
        dead = true;
        if (!method_37908().field_9236) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        method_5650(class_5529.field_26998);
    }
    protected void method_5693(class_2945.class_9222 builder) {}
    public void method_5749(class_2487 nbt) { if (nbt.method_10573("Health", 99)) method_6033(nbt.method_10583("Health")); }
    public void method_5652(class_2487 nbt) { nbt.method_10548("Health", health); }
}
