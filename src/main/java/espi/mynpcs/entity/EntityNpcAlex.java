/*
 * Provides an NPC entity that behaves like EntityCustomNpc but starts with the alex_2 skin texture
 * set on its display.
 */
package espi.mynpcs.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;

public class EntityNpcAlex extends EntityCustomNpc {

    public EntityNpcAlex(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
        this.display.setSkinTexture("mynpcs:textures/entity/alex_skins/alex_2.png");
    }
    
}
