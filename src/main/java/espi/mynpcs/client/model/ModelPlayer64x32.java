/*
 * Builds the player model from the given root part, always passing false as the constructor's
 * flag.
 */
package espi.mynpcs.client.model;

import net.minecraft.class_591;
import net.minecraft.class_630;

public class ModelPlayer64x32 extends class_591 {

    public ModelPlayer64x32(class_630 part) {
        super(part, false);
    }
}
