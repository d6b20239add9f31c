package espi.mynpcs.client.model;

import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;

/**
 * Its NPC type is not made in this build, so it has no parts: nothing of it is posed or drawn.
 */
public class ModelNpcCrystal extends class_583<EntityNPCInterface> {
    public ModelNpcCrystal() {}

    @Override
    public void method_2819(EntityNPCInterface entity, float limbAngle, float limbDistance, float age, float headYaw, float headPitch) {}

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {}
}
