/*
 * Adds a bare literal with no executor or children, so running /espi alone fails as an incomplete
 * command.
 */
package espi.mynpcs.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

/**
 * The mod's command root, /espi.
 */
public class CmdEspi {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("espi"));
    }
}
