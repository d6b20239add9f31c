// Stand-in for Minecraft 1.21.1 PlayerEntity (yarn: entity.player.PlayerEntity): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    protected final class_1661 field_7514 = new class_1661(this);
    public final class_1723 field_7498 = new class_1723(field_7514);
    public class_1703 field_7512 = field_7498;
    private final GameProfile profile;
    public int field_7520, field_7495;
    public float field_7510;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        method_5826(profile.getId());
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0f);
    }
    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1).method_26867(class_5134.field_23723);
    }
    public GameProfile method_7334() { return profile; }
    public class_1661 method_31548() { return field_7514; }
    public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }
    public String method_5820() { return profile.getName(); }
    /**
     * Always false in this stub, whereas Minecraft's players report creative from their game mode.
     */
    public boolean method_7337() { return false; }

    /**
     * The hand is ignored, so the off hand also gets the selected hotbar stack; Minecraft's player
     * reads the off-hand slot for it.
     */
    public class_1799 method_5998(class_1268 hand) { return field_7514.method_7391(); }
    /**
     * The hand is ignored here too, so the off hand also writes the selected hotbar slot, unlike
     * Minecraft.
     */
    public void method_6122(class_1268 hand, class_1799 stack) { field_7514.field_7547.set(field_7514.field_7545, stack); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public int method_7349() { return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2; }
    /** addExperience: points fill the bar and raise the level as vanilla does. */
    public void method_7255(int points) {
        field_7510 += (float) points / method_7349();
        field_7495 = Math.max(0, Math.min(field_7495 + points, Integer.MAX_VALUE));
        while (field_7510 < 0f) {
            float f = field_7510 * method_7349();
            if (field_7520 > 0) { field_7520--; field_7510 = 1f + f / method_7349(); } else { field_7510 = 0f; }
        }
        while (field_7510 >= 1f) { field_7510 = (field_7510 - 1f) * method_7349(); field_7520++; field_7510 /= method_7349(); }
    }

    /**
     * No pickup delay, throw velocity or thrower is set on the dropped item here, unlike
     * Minecraft's player drop.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 e = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        if (!method_37908().field_9236) method_37908().method_8649(e);
        return e;
    }

    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_7520 = nbt.method_10550("XpLevel");
        field_7495 = nbt.method_10550("XpTotal");
        field_7510 = nbt.method_10583("XpP");
        class_2499 inv = nbt.method_10554("Inventory", 10);
        field_7514.method_5448();
        for (int i = 0; i < inv.size(); i++) {
            class_2487 c = inv.method_10602(i);
            field_7514.method_5447(c.method_10571("Slot") & 255, class_1799.method_57359(method_56673(), c));
        }
    }
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("XpLevel", field_7520);
        nbt.method_10569("XpTotal", field_7495);
        nbt.method_10548("XpP", field_7510);
        class_2499 inv = new class_2499();
        for (int i = 0; i < field_7514.method_5439(); i++) {
            class_1799 s = field_7514.method_5438(i);
            if (s.method_7960()) continue;
            class_2487 c = new class_2487();
            c.method_10567("Slot", (byte) i);
            inv.add(s.method_57376(method_56673(), c));
        }
        nbt.method_10566("Inventory", inv);
    }
}
