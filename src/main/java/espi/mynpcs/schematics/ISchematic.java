/*
 * Read access to a schematic: its width, height and length, its name, block states looked up by
 * position or by a single index, block entities by index, and the whole class_2487.
 */
package espi.mynpcs.schematics;

import net.minecraft.class_2487;
import net.minecraft.class_2680;

public interface ISchematic {

	public short getWidth();

	public short getHeight();

	public short getLength();
	
	public int getBlockEntityDimensions();

	public class_2487 getBlockEntity(int i);

	public String getName();

	public class_2680 getBlockState(int x, int y, int z);

	public class_2680 getBlockState(int i);

	public class_2487 getNBT();
}
