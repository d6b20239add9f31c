package espi.mynpcs.blocks.tiles;

import espi.mynpcs.CustomBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * The carpentry bench's block entity, of type CustomBlocks.tile_anvil.
 */
public class TileBlockAnvil extends TileNpcEntity {
    public TileBlockAnvil(class_2338 pos, class_2680 state) {
        super(CustomBlocks.tile_anvil, pos, state);
    }
}
