/*
 * Sets the model's arm-pose field to one enum constant in animatePre and resets it to another in
 * animatePost. It therefore depends on the two hooks being called as a pair.
 */
package espi.mynpcs.client.model.animation;

import net.minecraft.class_1297;
import net.minecraft.class_572;

public class AniAim implements AnimationBase {
    @Override
    public void animatePre(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart) {
        model.field_3395 = class_572.class_573.field_3403;
    }

    @Override
    public void animatePost(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart) {
        model.field_3395 = class_572.class_573.field_3409;
    }
}
