// Stand-in for Minecraft 1.21.1 Goal (yarn: entity.ai.goal.Goal): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();
    public boolean method_6266() { return method_6264(); }
    public boolean method_6267() { return true; }
    public void method_6269() {}
    public void method_6270() {}
    public void method_6268() {}
    public EnumSet<class_4134> method_6271() { return controls; }

    public enum class_4134 {}
}
