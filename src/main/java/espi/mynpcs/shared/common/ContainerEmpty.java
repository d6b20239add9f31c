/*
 * Placeholder menu built with a null menu type and id 0 that adds no slots; method_7601 always
 * returns class_1799.field_8037 and method_7597 always returns false.
 */
package espi.mynpcs.shared.common;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;

public class ContainerEmpty extends class_1703 {
    public ContainerEmpty() {
        super(null, 0);
    }

    @Override
    public class_1799 method_7601(class_1657 playerIn, int index) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 playerIn) {
        return false;
    }

}
