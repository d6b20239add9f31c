/*
 * Declares a factory that turns a constructor taking a position and a state into a class_2591 for
 * entities of type T, bound to the given blocks.
 */
package espi.mynpcs.blocks;

import java.util.function.BiFunction;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public interface IBlockEntityTypeFactory {
    public <T extends class_2586> class_2591<T> create (BiFunction<class_2338, class_2680, T> create,  class_2248... validBlocks);
}
