// Stand-in for Minecraft 1.21.1 NbtList (yarn: nbt.NbtList): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> list = new ArrayList<>();
    private byte type;

    public byte method_10711() { return 9; }
    /** Held element type (0 while empty). */
    public byte method_10601() { return type; }
    public class_2520 method_10707() { class_2499 l = new class_2499(); for (class_2520 e : list) l.add(e.method_10707()); return l; }
    public String method_10714() { return toString(); }
    public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (class_2520 e : list) b.append(b.length() > 1 ? "," : "").append(e);
        return b.append(']').toString();
    }

    public int size() { return list.size(); }
    public class_2520 get(int i) { return list.get(i); }
    private boolean accepts(class_2520 e) {
        if (e.method_10711() == 0) return false;
        if (type == 0) { type = e.method_10711(); return true; }
        return type == e.method_10711();
    }
    /**
     * When the list holds exactly one element and the index is 0, this stub lets a tag of any
     * other type replace it and the list takes on that type. Minecraft's NbtList.set throws
     * UnsupportedOperationException whenever the new tag's type differs from the held type.
     */
    public class_2520 set(int i, class_2520 e) {
        if (!accepts(e) && !(list.size() == 1 && i == 0)) throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + type);
        if (list.size() == 1) type = e.method_10711();
        return list.set(i, e);
    }
    public void add(int i, class_2520 e) {
        if (!accepts(e)) throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + type);
        list.add(i, e);
    }
    public class_2520 remove(int i) { class_2520 e = list.remove(i); if (list.isEmpty()) type = 0; return e; }
    /** setElement-style set: false when the type does not fit. */
    public boolean method_10606(int i, class_2520 e) { if (list.size() > 1 && type != e.method_10711()) return false; set(i, e); return true; }

    public class_2487 method_10602(int i) { return i >= 0 && i < size() && list.get(i) instanceof class_2487 c ? c : new class_2487(); }
    public String method_10608(int i) {
        if (i < 0 || i >= size()) return "";
        class_2520 e = list.get(i);
        return e.method_10711() == 8 ? e.method_10714() : e.toString();
    }
    public int method_10600(int i) { return i >= 0 && i < size() && list.get(i) instanceof class_2497 n ? n.method_10701() : 0; }
    public double method_10611(int i) { return i >= 0 && i < size() && list.get(i) instanceof class_2489 n ? n.method_10697() : 0.0; }
    public float method_10604(int i) { return i >= 0 && i < size() && list.get(i) instanceof class_2494 n ? n.method_10700() : 0f; }
}
