/*
 * Keeps a fixed-size list of stacks that the container methods read and change directly. No slot
 * count is checked here beyond what the list itself enforces. getToNBT writes only the non-empty
 * slots into the list NpcMiscInv, each tagged with its byte Slot. setFromNBT empties every slot
 * first, then puts each saved entry back at its Slot. For example, size 3 with only slot 2 filled
 * saves one entry with Slot 2. Loading that entry leaves slots 0 and 1 empty. method_5431 does
 * nothing and method_5443 lets every player through.
 */
package espi.mynpcs;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2371;
import net.minecraft.class_7225;

/**
 * A fixed number of item slots an NPC keeps for itself (a role's required items, for example).
 * Saved as a list of the non-empty slots, each with its slot number.
 */
public class NpcMiscInventory implements class_1263 {
    public final class_2371<class_1799> items;

    public NpcMiscInventory(int size) {
        items = class_2371.method_10213(size, class_1799.field_8037);
    }

    public class_2487 getToNBT(class_7225.class_7874 prov) {
        class_2499 list = new class_2499();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).method_7960()) {
                class_2487 slot = new class_2487();
                slot.method_10567("Slot", (byte) i);
                list.add(items.get(i).method_57376(prov, slot));
            }
        }
        class_2487 compound = new class_2487();
        compound.method_10566("NpcMiscInv", list);
        return compound;
    }

    /** Slots absent from the tag become empty; unreadable stacks too. */
    public void setFromNBT(class_7225.class_7874 prov, class_2487 compound) {
        items.clear();
        // 10 asks for a list of compounds; a missing key gives an empty list, so every slot ends
        // up empty.
        class_2499 list = compound.method_10554("NpcMiscInv", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 slot = list.method_10602(i);
            int index = slot.method_10571("Slot") & 255;
            // Entries whose index is at or past the size are dropped, as when the saved inventory
            // was larger.
            if (index < items.size()) items.set(index, class_1799.method_57360(prov, slot).orElse(class_1799.field_8037));
        }
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : items) if (!stack.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = items.get(slot);
        // An empty slot or an amount of zero or less returns the empty stack and leaves the slot
        // as it is.
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        // The amount comes out of the stored stack itself; once it is empty, the slot gets the
        // shared empty constant instead.
        class_1799 taken = stack.method_7971(amount);
        if (stack.method_7960()) items.set(slot, class_1799.field_8037);
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // The list's set returns the stack that was there, and that stack is the removed one.
        return items.set(slot, class_1799.field_8037);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        items.clear();
    }
}
