package espi.mynpcs.items;

import espi.mynpcs.api.wrapper.ItemScriptedWrapper;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * The scripted item; scripts see each stack of it through an ItemScriptedWrapper.
 */
public class ItemScripted extends class_1792 {
    public ItemScripted(class_1792.class_1793 settings) {
        super(settings);
    }

    public static ItemScriptedWrapper GetWrapper(class_1799 stack) {
        return new ItemScriptedWrapper(stack);
    }
}
