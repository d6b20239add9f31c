/*
 * Builds a four-part block model on a 128 by 64 texture, with each part taking its own texture
 * offset. All parts are sized and placed once, when the model is constructed. Rendering then draws
 * them in a fixed order with shared light and overlay values.
 */
package espi.mynpcs.client.model.blocks;

import espi.mynpcs.shared.client.model.NopModelPart;

import net.minecraft.class_1921;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

/**
 * Model for a mailbox block
 */
public class ModelMailboxWow extends class_3879 {
    /**
     * A flat 8 by 6 panel with zero depth, set up at the field rather than in the constructor.
     */
    NopModelPart Shape4 = new NopModelPart(128, 64, 59, 0);
    NopModelPart Shape1;
    NopModelPart Shape2;
    NopModelPart Shape3;

    public ModelMailboxWow() {
        super(class_1921::method_23576);
        Shape4.addBox(0, 0, 0, 8, 6, 0);
        Shape4.setPos(-4, -4, 0);
        Shape1 = new NopModelPart(128, 64, 0, 39);
        Shape1.addBox(0, 0, 0, 8, 5, 8);
        // Each box is set at minus half its width and depth, so 8 wide at -4 spans -4 to 4 and
        // sits centred on the axis.
        Shape1.setPos(-4, 19, -4);
        Shape2 = new NopModelPart(128, 64, 0, 21);
        Shape2.addBox(0, 0, 0, 6, 9, 6);
        Shape2.setPos(-3, 10, -3);
        Shape3 = new NopModelPart(128, 64, 0, 0);
        Shape3.addBox(0, 0, 0, 12, 8, 12);
        Shape3.setPos(-6, 2, -6);
    }

    @Override
    public void method_2828(class_4587 mStack, class_4588 iVertex, int lightmapUV, int packedOverlayIn, int color) {
        this.Shape4.render(mStack, iVertex, lightmapUV, packedOverlayIn);
        this.Shape1.render(mStack, iVertex, lightmapUV, packedOverlayIn);
        this.Shape2.render(mStack, iVertex, lightmapUV, packedOverlayIn);
        this.Shape3.render(mStack, iVertex, lightmapUV, packedOverlayIn);
    }
}
