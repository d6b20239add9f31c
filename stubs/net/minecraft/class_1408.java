// Stand-in for Minecraft 1.21.1 EntityNavigation (yarn: entity.ai.pathing.EntityNavigation): host code for running the mod, not the mod's own.
package net.minecraft;

/** Moves its mob in a straight line towards a target, at speed x the mob's movement speed per tick. */
public class class_1408 {
    protected final class_1308 field_6684;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;

    public class_1408(class_1308 mob, class_1937 world) { this.field_6684 = mob; }
    /**
     * Always true, and no path is searched in this stub; Minecraft's navigation builds a path
     * first and returns false when none is found.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        target = new class_243(x, y, z);
        targetEntity = null;
        this.speed = speed;
        return true;
    }
    public boolean method_6335(class_1297 entity, double speed) {
        if (entity == null || entity.method_37908() != field_6684.method_37908()) return false;
        method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
        targetEntity = entity;
        return true;
    }
    public void method_6340() { target = null; targetEntity = null; }
    public boolean method_6357() { return target == null; }
    public void method_6360() {
        if (target == null) return;
        if (targetEntity != null) target = targetEntity.method_19538();
        class_243 pos = field_6684.method_19538();
        double dist = Math.sqrt(pos.method_1025(target));
        double step = speed * field_6684.method_45325(class_5134.field_23719) * 0.5;
        if (dist <= Math.max(step, 1.0)) { field_6684.method_33574(target); method_6340(); return; }
        double f = step / dist;
        field_6684.method_36456((float) Math.toDegrees(Math.atan2(-(target.field_1352 - pos.field_1352), target.field_1350 - pos.field_1350)));
        field_6684.method_5814(pos.field_1352 + (target.field_1352 - pos.field_1352) * f, pos.field_1351 + (target.field_1351 - pos.field_1351) * f, pos.field_1350 + (target.field_1350 - pos.field_1350) * f);
    }
}
