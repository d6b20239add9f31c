/*
 * Round-trips a dialog through NBT: save writes the id, the text and each option tagged with its
 * slot, and readNBT rebuilds the option map from those slots. category is not stored here;
 * DialogController sets it from the enclosing category entry.
 */
package espi.mynpcs.controllers.data;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_7225;

/**
 * A text an NPC says, with up to six options (slots 1-6) the player answers with.
 */
public class Dialog {
    public int id = -1;
    public String text = "";
    /**
     * Sorted by slot, so save writes the options in slot order.
     */
    public final Map<Integer, DialogOption> options = new TreeMap<>();
    public DialogCategory category;

    public class_2487 save(class_7225.class_7874 registries, class_2487 tag) {
        tag.method_10569("DialogId", id);
        tag.method_10582("DialogText", text);
        class_2499 list = new class_2499();
        for (Map.Entry<Integer, DialogOption> e : options.entrySet()) {
            class_2487 option = e.getValue().save(new class_2487());
            // The slot goes into the option's own tag so readNBT can put it back under the same
            // key.
            option.method_10569("OptionSlot", e.getKey());
            list.add(option);
        }
        tag.method_10566("Options", list);
        return tag;
    }

    public void readNBT(class_7225.class_7874 registries, class_2487 tag) {
        id = tag.method_10550("DialogId");
        text = tag.method_10558("DialogText");
        // Cleared first so that options absent from the tag do not survive a re-read.
        options.clear();
        // Type 10 keeps compound entries only; a missing list reads as empty.
        class_2499 list = tag.method_10554("Options", 10);
        for (int i = 0; i < list.size(); i++) {
            DialogOption option = new DialogOption();
            option.load(list.method_10602(i));
            // A missing OptionSlot reads as 0, and of two entries with the same slot the later one
            // wins.
            options.put(list.method_10602(i).method_10550("OptionSlot"), option);
        }
    }
}
