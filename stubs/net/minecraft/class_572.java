// Stand-in for Minecraft 1.21.1 BipedEntityModel (yarn: client.render.entity.model.BipedEntityModel): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.function.Function;

/** Head, hat, body, arms and legs taken from the root part; setAngles turns the head (radians from degrees). */
public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398;
    public final class_630 field_3394;
    public final class_630 field_3391;
    public final class_630 field_3401;
    public final class_630 field_27433;
    public final class_630 field_3392;
    public final class_630 field_3397;
    public class_573 field_3395 = class_573.field_3409;

    public class_572(class_630 root, Function<class_2960, class_1921> renderLayerFactory) {
        super(renderLayerFactory);
        this.field_3398 = root.method_32086("head");
        this.field_3394 = root.method_32086("hat");
        this.field_3391 = root.method_32086("body");
        this.field_3401 = root.method_32086("right_arm");
        this.field_27433 = root.method_32086("left_arm");
        this.field_3392 = root.method_32086("right_leg");
        this.field_3397 = root.method_32086("left_leg");
    }

    /**
     * Only the head turns here and the hat follows it, whereas Minecraft's biped also swings arms
     * and legs by limb angle and distance and poses for sneaking, riding and held items.
     */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3398.field_3675 = headYaw * ((float) Math.PI / 180F);
        field_3398.field_3654 = headPitch * ((float) Math.PI / 180F);
        field_3394.method_17138(field_3398);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        for (class_630 part : new class_630[]{field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397})
            part.method_22699(matrices, vertices, light, overlay, color);
    }

    public enum class_573 {
        field_3409(false),
        field_3403(true);

        class_573(boolean twoHanded) {}
    }
}
