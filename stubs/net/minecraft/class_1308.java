// Stand-in for Minecraft 1.21.1 MobEntity (yarn: entity.mob.MobEntity): host code for running the mod, not the mod's own.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    protected final class_1408 field_6189;
    private final class_1413 visibilityCache;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        field_6189 = new class_1408(this, world);
        visibilityCache = new class_1413(this);
        if (world != null && !world.field_9236) method_5959();
    }
    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26867(class_5134.field_23717).method_26867(class_5134.field_23722);
    }
    protected void method_5959() {}
    public class_1408 method_5942() { return field_6189; }
    public class_1413 method_5985() { return visibilityCache; }

    /** tick: base tick, then on the server the AI (target and goal selectors, navigation). */
    public void method_5773() {
        super.method_5773();
        if (method_37908() != null && !method_37908().field_9236 && method_5805()) {
            field_6185.method_6275();
            field_6201.method_6275();
            field_6189.method_6360();
        }
    }
}
