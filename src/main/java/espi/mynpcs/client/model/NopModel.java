package espi.mynpcs.client.model;

import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;

/**
 * Base of the NPC models whose NPC type is not made in this build: no parts, nothing posed or drawn.
 */
public class NopModel<T extends EntityNPCInterface> extends class_583<T> {
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float age, float headYaw, float headPitch) {}

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {}
}
