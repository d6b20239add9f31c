/*
 * Chat event whose getPlayer returns null and whose getMessage returns class_2561.method_43473()
 * on each call. setMessage ignores its argument, so it does not change what getMessage returns.
 */
package net.neoforged.neoforge.event;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.neoforged.bus.api.Event;

public class ServerChatEvent extends Event {
    public class_3222 getPlayer() { return null; }

    public class_2561 getMessage() { return class_2561.method_43473(); }

    public void setMessage(class_2561 message) {}
}
