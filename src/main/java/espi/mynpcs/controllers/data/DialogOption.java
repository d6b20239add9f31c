package espi.mynpcs.controllers.data;

import net.minecraft.class_2487;

/**
 * One answer a player can pick in a dialog; it may lead to another dialog.
 */
public class DialogOption {
    public String title = "";
    /** The dialog the option leads to; -1 = none. */
    public int dialogId = -1;
    /** 0 = the option ends the talk, 1 = it leads to dialogId. */
    public int optionType = 0;

    public boolean hasDialog() {
        return optionType == 1 && dialogId >= 0;
    }

    public class_2487 save(class_2487 tag) {
        tag.method_10582("Title", title);
        tag.method_10569("Dialog", dialogId);
        tag.method_10569("OptionType", optionType);
        return tag;
    }

    public void load(class_2487 tag) {
        title = tag.method_10558("Title");
        dialogId = tag.method_10550("Dialog");
        optionType = tag.method_10550("OptionType");
    }
}
