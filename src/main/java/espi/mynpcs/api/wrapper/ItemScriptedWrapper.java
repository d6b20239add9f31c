package espi.mynpcs.api.wrapper;

import net.minecraft.class_1799;

/**
 * A scripted item stack as scripts see it.
 */
public record ItemScriptedWrapper(class_1799 item) {}
