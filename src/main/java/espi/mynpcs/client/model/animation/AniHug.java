/*
 * Poses both arms straight forward, about -pi/2 pitch, for a hug. The pose bends with the model's
 * swing progress and carries small idle sways driven by ageInTicks, and all the work is done in
 * animatePost.
 */
package espi.mynpcs.client.model.animation;

import net.minecraft.class_1297;
import net.minecraft.class_3532;
import net.minecraft.class_572;

public class AniHug implements AnimationBase {

    @Override
    public void animatePre(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart) {}

    @Override
    public void animatePost(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart) {
        // f6 peaks mid-swing, and f7 uses an eased progress, 1 - (1 - s)^2, so it peaks earlier.
        // At swing 0 both are 0, the right arm yaw is -0.1 and the left is 0.1.
        float f6 = class_3532.method_15374(model.field_3447 * 3.141593F);
        float f7 = class_3532.method_15374((1.0F - (1.0F - model.field_3447) * (1.0F - model.field_3447)) * 3.141593F);
        model.field_3401.field_3674 = 0.0F;
        model.field_27433.field_3674 = 0.0F;
        model.field_3401.field_3675 = -(0.1F - f6 * 0.6F);
        model.field_27433.field_3675 = 0.1F;
        model.field_3401.field_3654 = -1.570796F;
        model.field_27433.field_3654 = -1.570796F;
        model.field_3401.field_3654 -= f6 * 1.2F - f7 * 0.4F;
        // The roll terms stay in 0..0.1 and are mirrored between the arms, while the pitch sway is
        // ±0.05 on a slower wave.
        model.field_3401.field_3674 += class_3532.method_15362(ageInTicks * 0.09F) * 0.05F + 0.05F;
        model.field_27433.field_3674 -= class_3532.method_15362(ageInTicks * 0.09F) * 0.05F + 0.05F;
        model.field_3401.field_3654 += class_3532.method_15374(ageInTicks * 0.067F) * 0.05F;
        model.field_27433.field_3654 -= class_3532.method_15374(ageInTicks * 0.067F) * 0.05F;
    }
}
