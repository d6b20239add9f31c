package espi.mynpcs.api.wrapper;

import net.minecraft.class_1297;

/**
 * An entity (players included), as scripts see it.
 */
public record EntityWrapper(class_1297 entity) {}
