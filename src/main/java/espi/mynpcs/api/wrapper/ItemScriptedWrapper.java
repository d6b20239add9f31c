package espi.mynpcs.api.wrapper;

import net.minecraft.class_1799;

/**
 * A scripted item stack as scripts see it.
 */
public class ItemScriptedWrapper {
    public final class_1799 item;

    public ItemScriptedWrapper(class_1799 item) {
        this.item = item;
    }
}
