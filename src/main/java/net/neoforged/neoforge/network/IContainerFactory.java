package net.neoforged.neoforge.network;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_9129;

/**
 * <p>A single method functional interface that creates a menu instance.</p>
 */
@FunctionalInterface
public interface IContainerFactory<T extends class_1703> {
    /**
     * @param windowId     the id of the menu instance
     * @param playerInv    the player's inventory
     * @param extraDataBuf the extra data passed along when the menu was opened
     * @return a new instance of the menu
     */
    T create(int windowId, class_1661 playerInv, class_9129 extraDataBuf);
}
