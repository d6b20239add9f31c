package espi.mynpcs.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;

/**
 * The human-shaped NPC drawn with a player model.
 */
public class EntityCustomNpc extends EntityNPCInterface {
    public EntityCustomNpc(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }
}
