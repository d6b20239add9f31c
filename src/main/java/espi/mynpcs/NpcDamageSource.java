/*
 * Holds the resource key named "mynpcs:npc" in the registry given by class_7924.field_42534, built
 * once as a constant.
 */
package espi.mynpcs;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class NpcDamageSource {

    public static final class_5321<class_8110> NPC = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("mynpcs", "npc"));

}
