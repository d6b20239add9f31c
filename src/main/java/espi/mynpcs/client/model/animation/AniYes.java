/*
 * Nods the head by writing the same 16 tick triangle wave used for head yaw in AniNo to the head's
 * pitch instead, in animatePost.
 */
package espi.mynpcs.client.model.animation;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_572;

public class AniYes implements AnimationBase {

    @Override
    public void animatePre(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart) {}

    @Override
    public void animatePost(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart) {
        float ticks = (entity.field_6012 - animationStart) / 8f;
        float ticks2 = (entity.field_6012 + 1 - animationStart) / 8f;

        // Calculate interpolated animation progress
        float partialTicks = class_310.method_1551().method_60646().method_60637(true); // Partial tick time
        ticks += (ticks2 - ticks) * partialTicks;

        // The wave runs -0.5, 0, 0.5, 0 and back to -0.5 at 0, 4, 8, 12 and 16 elapsed ticks.
        ticks = ticks % 2f;
        float ani = ticks - 0.5f;
        if (ticks > 1f) ani = 1.5f - ticks;

        model.field_3398.field_3654 = ani;

    }
}
