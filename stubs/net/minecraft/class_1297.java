// Stand-in for Minecraft 1.21.1 Entity (yarn: entity.Entity): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;

/**
 * Base entity held as plain fields: an id from a shared counter, a random UUID, position,
 * rotation, custom name and removal reason, with NBT save and load.
 */
public abstract class class_1297 implements class_2165 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private int id = CURRENT_ID.incrementAndGet();
    protected UUID field_6021 = UUID.randomUUID();
    private class_1937 world;
    private class_243 pos = class_243.field_1353;
    private float yaw, pitch;
    public int field_6012;
    private class_2561 customName;
    private class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693(new class_2945.class_9222(this));
    }

    protected abstract void method_5693(class_2945.class_9222 builder);
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);

    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public UUID method_5667() { return field_6021; }
    public void method_5826(UUID uuid) { field_6021 = uuid; }
    public String method_5845() { return field_6021.toString(); }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public void setWorld(class_1937 world) { this.world = world; }
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }
    /**
     * Always the fixed class_5455.HOST in this stub, unlike Minecraft, which takes the registries
     * from the entity's world.
     */
    public class_5455 method_56673() { return class_5455.HOST; }

    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public void method_23327(double x, double y, double z) { pos = new class_243(x, y, z); }
    public void method_5814(double x, double y, double z) { method_23327(x, y, z); }
    public void method_33574(class_243 p) { method_5814(p.field_1352, p.field_1351, p.field_1350); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); method_5710(yaw, pitch); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    protected void method_5710(float yaw, float pitch) { method_36456(yaw % 360f); method_36457(pitch % 360f); }
    public class_238 method_5829() { return type.method_18386().method_30757(pos.field_1352, pos.field_1351, pos.field_1350); }
    public double method_23320() { return pos.field_1351 + type.method_18386().comp_2187(); }
    public double method_5649(double x, double y, double z) { double dx = pos.field_1352 - x, dy = pos.field_1351 - y, dz = pos.field_1350 - z; return dx * dx + dy * dy + dz * dz; }
    public double method_5707(class_243 p) { return method_5649(p.field_1352, p.field_1351, p.field_1350); }
    public double method_5858(class_1297 e) { return method_5707(e.pos); }
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }
    /**
     * Adds the movement straight to the position, unlike Minecraft, which checks collisions first.
     */
    public void method_5784(class_1313 type, class_243 movement) { method_33574(pos.method_1019(movement)); }

    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_43496(class_2561 message) {}
    public boolean method_7325() { return false; }
    public class_2168 method_5671() {
        return new class_2168(this, method_5691(), method_5682(), false);
    }
    protected int method_5691() { return 0; }
    public boolean method_9202() { return false; }

    public void method_5773() { method_5670(); }
    /**
     * Ticking only counts the age up, unlike Minecraft's base tick, which also handles fire, air
     * and portals.
     */
    public void method_5670() { field_6012++; }
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    /**
     * Only removal counts here, unlike Minecraft, which also checks invulnerability and the damage
     * source.
     */
    public boolean method_5679(class_1282 source) { return method_31481(); }
    public boolean method_5767() { return false; }
    public boolean method_30948() { return false; }
    public boolean method_5810() { return false; }
    public boolean method_5747(float distance, float multiplier, class_1282 source) { return false; }
    public void method_5759(double x, double y, double z, float yaw, float pitch, int steps) { method_5814(x, y, z); method_5710(yaw, pitch); }
    public class_243 method_52533(class_1297 passenger, class_4048 dims, float scale) { return new class_243(0, dims.comp_2186(), 0); }
    public class_2596<class_2602> method_18002(class_3231 entry) { return new class_2604(this, entry, 0); }

    /** Nothing rides anything in the host. */
    public List<class_1297> method_5685() { return List.of(); }

    public boolean method_31481() { return removalReason != null; }
    public void method_31472() { method_5650(class_5529.field_26999); }
    public void method_5650(class_5529 reason) {
        if (removalReason != null) return;
        removalReason = reason;
        if (world != null) world.removeEntity(this);
        method_36209();
    }
    public void method_36209() {}

    /** readNbt: position, rotation, UUID, custom name, then the entity's own data. */
    public void method_5651(class_2487 nbt) {
        class_2499 p = nbt.method_10554("Pos", 6), r = nbt.method_10554("Rotation", 5);
        if (p.size() == 3) method_5814(p.method_10611(0), p.method_10611(1), p.method_10611(2));
        if (r.size() == 2) method_5710(r.method_10604(0), r.method_10604(1));
        if (nbt.method_25928("UUID")) field_6021 = nbt.method_25926("UUID");
        // The name is read and written as a plain string, unlike Minecraft, which stores it as
        // JSON text.
        if (nbt.method_10573("CustomName", 8)) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        method_5749(nbt);
    }
    public class_2487 method_5647(class_2487 nbt) {
        class_2499 p = new class_2499();
        p.add(class_2489.method_23241(pos.field_1352)); p.add(class_2489.method_23241(pos.field_1351)); p.add(class_2489.method_23241(pos.field_1350));
        nbt.method_10566("Pos", p);
        class_2499 r = new class_2499();
        r.add(class_2494.method_23244(yaw)); r.add(class_2494.method_23244(pitch));
        nbt.method_10566("Rotation", r);
        nbt.method_25927("UUID", field_6021);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        method_5652(nbt);
        return nbt;
    }
    public boolean method_5662(class_2487 nbt) {
        if (method_31481()) return false;
        nbt.method_10582("id", class_1299.method_5890(type).toString());
        method_5647(nbt);
        return true;
    }
    public String toString() { return getClass().getSimpleName() + "['" + method_5477().getString() + "'/" + id + ", " + pos + "]"; }

    public enum class_5529 {
        field_26999, field_27001
    }
}
