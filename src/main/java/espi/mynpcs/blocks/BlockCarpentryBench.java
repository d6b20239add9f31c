/*
 * Defines a placeable bench block that carries a rotation state from 0 to 3 and creates a
 * TileBlockAnvil block entity at its position. Interacting with it asks the server-side helper to
 * open the PlayerAnvil container screen for the player, writing the block position into the packet
 * buffer so the receiving side can locate the bench. Placement picks the rotation from the placing
 * context, and the codec rebuilds the block through a constructor reference.
 */
package espi.mynpcs.blocks;

import com.mojang.serialization.MapCodec;

import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.blocks.tiles.TileBlockAnvil;
import espi.mynpcs.constants.EnumGuiType;

import net.minecraft.class_10;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class BlockCarpentryBench extends BlockInterface {
    public static final MapCodec<BlockCarpentryBench> CODEC = method_54094(BlockCarpentryBench::new);
    /**
     * Block state property named rotation with bounds 0 and 3; method_9515 registers it, and
     * method_9605 needs that before it can set the value on a state.
     */
    public static final class_2758 ROTATION = class_2758.method_11867("rotation", 0, 3);

    public BlockCarpentryBench() {
        super(class_4970.class_2251.method_55226(class_2246.field_9980)
                .method_9626(class_2498.field_11547)
                .method_9629(5.0f, 10.0f));
    }

    /**
     * Builds the same settings chain as the no-argument constructor, starting from
     * class_2246.field_9980 with sound field_11547 and the values 5.0 and 10.0.
     */
    public BlockCarpentryBench(class_4970.class_2251 properties) {
        super(class_4970.class_2251.method_55226(class_2246.field_9980)
                .method_9626(class_2498.field_11547)
                .method_9629(5.0f, 10.0f));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {

        // The screen is opened only when field_9236 is false, since the player is cast to
        // class_3222 there; the returned value is the same either way.
        if (!level.field_9236)
            EspiUtilServer.openContainerGui
                    ((class_3222) player, EnumGuiType.PlayerAnvil,
                            (buffer) -> { buffer.method_10807(pos);});

        return class_1269.field_5812;
    }


    @Override
    public class_265 method_9571(class_2680 state, class_1922 level, class_2338 pos) {
        return class_259.method_1073();
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 pathType){
        return false;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ROTATION);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The & 3 mask wraps the value into the 0..3 range ROTATION accepts, so 4 becomes 0 and -1
        // becomes 3 rather than falling outside the property's bounds.
        int rotation = class_3532.method_15357((double)(context.method_8036().method_36454() / 90.0F) + 0.5D) & 3;

        return this.method_9564().method_11657(ROTATION, rotation);
    }

    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new TileBlockAnvil(blockPos, blockState);
    }
}
