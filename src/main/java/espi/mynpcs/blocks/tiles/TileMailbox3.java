/*
 * Block entity built at a given position and state, registered under the same
 * CustomBlocks.tile_mailbox type that TileMailbox2 uses.
 */
package espi.mynpcs.blocks.tiles;

import espi.mynpcs.CustomBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class TileMailbox3 extends TileNpcEntity {
    public TileMailbox3(class_2338 pos, class_2680 state) {
        super(CustomBlocks.tile_mailbox, pos, state);
    }
}
