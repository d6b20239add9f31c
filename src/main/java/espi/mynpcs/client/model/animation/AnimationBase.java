/*
 * Provides a pair of pose hooks that take the same arguments, including the tick an animation
 * began. Implementations measure progress from the entity's tick count minus animationStart.
 */
package espi.mynpcs.client.model.animation;

import net.minecraft.class_1297;
import net.minecraft.class_572;

public interface AnimationBase {

    void animatePre(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart);

    void animatePost(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, class_1297 entity, class_572 model, int animationStart);
}
