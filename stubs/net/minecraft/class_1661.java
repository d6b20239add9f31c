// Stand-in for Minecraft 1.21.1 PlayerInventory (yarn: entity.player.PlayerInventory): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { this.field_7546 = player; }

    public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }
    public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); }
    public boolean method_5442() { for (class_2371<class_1799> l : combined) for (class_1799 s : l) if (!s.method_7960()) return false; return true; }
    private class_2371<class_1799> list(int[] slot) {
        for (class_2371<class_1799> l : combined) { if (slot[0] < l.size()) return l; slot[0] -= l.size(); }
        return null;
    }
    public class_1799 method_5438(int slot) { int[] s = {slot}; class_2371<class_1799> l = list(s); return l == null ? class_1799.field_8037 : l.get(s[0]); }
    public void method_5447(int slot, class_1799 stack) { int[] s = {slot}; class_2371<class_1799> l = list(s); if (l != null) l.set(s[0], stack); }
    public class_1799 method_5434(int slot, int amount) {
        class_1799 st = method_5438(slot);
        return st.method_7960() ? class_1799.field_8037 : st.method_7971(amount);
    }
    public class_1799 method_5441(int slot) { class_1799 st = method_5438(slot); method_5447(slot, class_1799.field_8037); return st; }
    /**
     * Empty in this stub; Minecraft's player inventory counts a change on each call.
     */
    public void method_5431() {}
    public boolean method_5443(class_1657 player) { return player == field_7546; }
    public void method_5448() { for (class_2371<class_1799> l : combined) l.clear(); }

    /** insertStack: fills matching stacks, then empty slots; the stack shrinks by what went in. */
    public boolean method_7394(class_1799 stack) { return method_7367(-1, stack); }
    public boolean method_7367(int slot, class_1799 stack) {
        if (stack.method_7960()) return false;
        if (slot >= 0) {
            if (!field_7547.get(slot).method_7960()) return false;
            field_7547.set(slot, stack.method_7972());
            stack.method_7939(0);
            return true;
        }
        // Only the 36 main slots are searched, in index order; Minecraft's inventory first tries
        // the selected hotbar stack and the off-hand stack.
        int before = stack.method_7947();
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 s = field_7547.get(i);
            if (!s.method_7960() && class_1799.method_31577(s, stack) && s.method_7947() < s.method_7914()) {
                int n = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                s.method_7933(n);
                stack.method_7934(n);
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                int n = Math.min(stack.method_7947(), stack.method_7914());
                field_7547.set(i, stack.method_46651(n));
                stack.method_7934(n);
            }
        }
        return stack.method_7947() < before;
    }
}
