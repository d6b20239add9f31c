/*
 * Provides an NPC entity that behaves like EntityCustomNpc but starts with the steve64x32 skin
 * texture set on its display.
 */
package espi.mynpcs.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;

public class EntityNPC64x32 extends EntityCustomNpc {

    public EntityNPC64x32(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
        this.display.setSkinTexture("mynpcs:textures/entity/humanmale/steve64x32.png");
    }

}
