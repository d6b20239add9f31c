package espi.mynpcs.client.model;

import net.minecraft.class_1309;
import net.minecraft.class_591;
import net.minecraft.class_630;

/**
 * The wide player model; the size argument of older model versions no longer changes anything.
 */
public class ModelClassicPlayer<T extends class_1309> extends class_591<T> {
    public ModelClassicPlayer(class_630 part, float modelSize) {
        super(part, false);
    }
}
