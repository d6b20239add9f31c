package espi.mynpcs.blocks.tiles;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Common base of the mod's block entities; it only passes type, position and state through.
 */
public class TileNpcEntity extends class_2586 {
    public TileNpcEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
