/*
 * Contract for NPC chat bubbles: messages are added per speaking NPC, then drawn with the given
 * matrices, buffers, tick delta and light.
 */
package espi.mynpcs;

import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_4587;
import net.minecraft.class_4597;

public interface IChatMessages {

    void addMessage(String message, EntityNPCInterface npc);

    void renderMessages(class_4587 matrices, class_4597 vertexConsumers, float tickDelta, boolean seeThrough, int light);

}
