// Stand-in for Minecraft 1.21.1 GoalSelector (yarn: entity.ai.goal.GoalSelector): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.*;

/** Runs goals by priority (lower first); a goal starts when no running goal of lower or equal priority holds its controls. */
public class class_1355 {
    private final Set<class_4135> goals = new LinkedHashSet<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(new class_4135(priority, goal)); }

    public void method_6275() {
        List<class_4135> sorted = new ArrayList<>(goals);
        sorted.sort(Comparator.comparingInt(class_4135::method_19057));
        for (class_4135 g : sorted) if (g.method_19056() && (!g.method_19058().method_6266())) g.stop();
        for (class_4135 g : sorted) {
            if (g.method_19056() || !g.method_19058().method_6264()) continue;
            boolean blocked = false;
            for (class_4135 r : sorted) {
                if (r != g && r.method_19056() && !Collections.disjoint(r.method_19058().method_6271(), g.method_19058().method_6271())
                        && (r.method_19057() <= g.method_19057() || !r.method_19058().method_6267())) { blocked = true; break; }
            }
            if (blocked) continue;
            for (class_4135 r : sorted)
                if (r != g && r.method_19056() && !Collections.disjoint(r.method_19058().method_6271(), g.method_19058().method_6271())) r.stop();
            g.start();
        }
        for (class_4135 g : sorted) if (g.method_19056()) g.method_19058().method_6268();
    }
}
