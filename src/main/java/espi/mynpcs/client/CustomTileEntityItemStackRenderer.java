package espi.mynpcs.client;

import net.minecraft.class_310;
import net.minecraft.class_756;

/**
 * Draws the block items whose look comes from their block entity (mailboxes, carpentry bench).
 */
public class CustomTileEntityItemStackRenderer extends class_756 {
    private static CustomTileEntityItemStackRenderer instance;

    private CustomTileEntityItemStackRenderer(class_310 mc) {
        super(mc.method_31975(), mc.method_31974());
    }

    /** Made on first use, once the client exists. */
    public static CustomTileEntityItemStackRenderer instance() {
        if (instance == null) instance = new CustomTileEntityItemStackRenderer(class_310.method_1551());
        return instance;
    }
}
