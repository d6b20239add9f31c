/*
 * Declares getters for a class_1297 value and a class_2540 buffer.
 */
package espi.mynpcs.mixinintf;

import net.minecraft.class_1297;
import net.minecraft.class_2540;

public interface IMixinClientboundAddEntityPacket {
    class_1297 getEntity();

    class_2540 getBuf();
}
