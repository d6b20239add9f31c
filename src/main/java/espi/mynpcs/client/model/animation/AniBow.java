/*
 * Eases four model parts toward a fixed pose over the first 10 ticks after animationStart and then
 * holds it. Only animatePost does any work.
 */
package espi.mynpcs.client.model.animation;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_572;

public class AniBow implements AnimationBase {

    @Override
    public void animatePre(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart) {}

    @Override
    public void animatePost(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart) {
        // The elapsed ticks are scaled to 0..1 and clamped at 1, and the next tick's value is
        // found the same way. Both are blended by the frame's partial tick, so motion is smooth
        // between ticks. At 5 elapsed ticks with no partial tick, progress is 0.5.
        float ticks = (entity.field_6012 - animationStart) / 10f;
        if (ticks > 1f) {
            ticks = 1f;
        }

        float ticks2 = (entity.field_6012 + 1 - animationStart) / 10f;
        if (ticks2 > 1f) {
            ticks2 = 1f;
        }

        // Calculate interpolated animation progress
        float partialTicks = class_310.method_1551().method_60646().method_60637(true); // Partial tick time
        ticks += (ticks2 - ticks) * partialTicks;

        model.field_3391.field_3654 = ticks;
        model.field_3398.field_3654 = ticks;
        model.field_27433.field_3654 = ticks;
        model.field_3401.field_3654 = ticks;
        // At progress 0.5 each part's z offset is -5 and its y offset grows by 3. At the clamp
        // they reach -10 and 6. The first two parts overwrite y, while both arms add to whatever y
        // they already had.
        model.field_3391.field_3655 = -ticks * 10f;
        model.field_3391.field_3656 = ticks * 6f;
        model.field_3398.field_3655 = -ticks * 10f;
        model.field_3398.field_3656 = ticks * 6f;
        model.field_27433.field_3655 = -ticks * 10f;
        model.field_27433.field_3656 += ticks * 6f;
        model.field_3401.field_3655 = -ticks * 10f;
        model.field_3401.field_3656 += ticks * 6f;
    }
}
