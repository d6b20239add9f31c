// Stand-in for Minecraft 1.21.1 Item (yarn: item.Item): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final int maxCount;

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

    public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; }
    public class_1799 method_7854() { return new class_1799(this); }
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }
    /**
     * Always passes with the stack in hand, unlike the game's Item, which starts eating when the
     * stack holds food.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this).method_12832()); }

    public static class class_1793 {
        int maxCount = 64;
    }
}
