package espi.mynpcs.api.wrapper;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * A block position in a world, as scripts see it.
 */
public record BlockWrapper(class_1937 world, class_2338 pos) {}
