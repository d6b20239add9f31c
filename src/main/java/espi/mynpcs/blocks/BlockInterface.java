/*
 * Abstract base that extends class_2237 and implements class_2343, passing the given properties
 * straight to the superclass constructor.
 */
package espi.mynpcs.blocks;

import net.minecraft.class_2237;
import net.minecraft.class_2343;
import net.minecraft.class_4970;

public abstract class BlockInterface extends class_2237 implements class_2343 {


    protected BlockInterface(class_4970.class_2251 properties) {
        super(properties);
    }

}
