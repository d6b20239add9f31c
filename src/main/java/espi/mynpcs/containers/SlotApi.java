/*
 * Slot subclass that passes inventory, index and x/y position unchanged to class_1735.
 */
package espi.mynpcs.containers;

import net.minecraft.class_1263;
import net.minecraft.class_1735;

public class SlotApi extends class_1735
{
    public SlotApi(class_1263 inventory, int index, int xPosition, int yPosition)
    {
        super(inventory, index, xPosition, yPosition);
    }
}
