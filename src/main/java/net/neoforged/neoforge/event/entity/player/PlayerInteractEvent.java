/*
 * Interaction event whose getters all sit in the base class, so each of the five nested subclasses
 * shares them unchanged.
 */
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.neoforged.bus.api.Event;

public class PlayerInteractEvent extends Event {
    public class_1937 getLevel() { return null; }

    public class_2338 getPos() { return null; }

    public class_1657 getEntity() { return null; }

    public class_1297 getTarget() { return null; }

    /**
     * Unlike the getters above, which return null, getHand and getItemStack return the fixed
     * constants class_1268.field_5808 and class_1799.field_8037, so neither returns null.
     */
    public class_1268 getHand() { return class_1268.field_5808; }

    public class_1799 getItemStack() { return class_1799.field_8037; }


    /**
     * These subclasses add no members and differ from one another only by type.
     */
    public static class RightClickBlock extends PlayerInteractEvent {}
    public static class LeftClickBlock extends PlayerInteractEvent {}
    public static class RightClickItem extends PlayerInteractEvent {}
    public static class LeftClickEmpty extends PlayerInteractEvent {}
    public static class EntityInteract extends PlayerInteractEvent {}
}
