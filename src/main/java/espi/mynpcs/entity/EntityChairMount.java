/*
 * Defines an entity that keeps no saved data, moves only when its position is set directly and
 * never reports collision. Each method_5670 call checks whether the method_5685 list has gone
 * empty, and if so calls method_31472. Its method_52533 offset is fixed, and its spawn packet is
 * built from this entity alone.
 */
package espi.mynpcs.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2945;
import net.minecraft.class_3231;
import net.minecraft.class_4048;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class EntityChairMount extends class_1297 {

    public EntityChairMount(class_1299<? extends class_1297> type, class_1937 world) {
        super(type, world);
    }
    
    @Override
    public class_243 method_52533(class_1297 entity, class_4048 dim, float scaleFactor)
    {
    	// Constant offset of 0.5 on the middle axis, whatever entity, dimensions or scale factor
    	// are passed in.
    	return new class_243(0.0D, 0.5D, 0.0D);
    }

	@Override
	protected void method_5693(class_2945.class_9222 builder) {}
	
    @Override
    public void method_5670() {
        super.method_5670();

        // The check runs only when a world is set and its field_9236 flag is false. While
        // method_5685 stays empty, method_31472 is called on every such pass.
        if (method_37908() != null && !method_37908().field_9236)
            if (method_5685().isEmpty())
                method_31472();
    }
    
    /**
     * Immune to every damage source.
     */
    @Override
    public boolean method_5679(class_1282 s)
    {
        return true;
    }

    @Override
    public class_2596<class_2602> method_18002(class_3231 entity) {
        // The packet carries this entity and the given class_3231 data, with a fixed 0 as its last
        // argument.
        return new class_2604(this, entity, 0);
    }

    @Override
    public boolean method_5767() {
        return true;
    }
    
    /**
     * Ignores all movement.
     */
    @Override
    public void method_5784(class_1313 movement, class_243 movementVector) {
        
    }
    
    /**
     * Saved data is ignored.
     */
    @Override
    public void method_5651(class_2487 tagCompound) {
    	
    }

    /**
     * This method and method_5652 both leave the tag untouched, so none of this entity's own state
     * goes into the tag or comes out of it.
     */
    @Override
    protected void method_5749(class_2487 tagCompound) {
        ;
    }
 
    @Override
    protected void method_5652(class_2487 tagCompound) {
        ;
    }
 
    @Override
    public class_2487 method_5647(class_2487 tagCompound) {
        // Hands back the caller's tag with nothing added.
        return tagCompound;
    }
 
    /**
     * Other entities do not collide with this one.
     */
    @Override
    public boolean method_30948() {
        return false;
    }
    
    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_5747(float distance, float multiplier, class_1282 source) {
        return false;
    }
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public void method_5759(double x, double y, double z, float yaw, float pitch, int posRotationIncrements)
    {
        // Position and angles are applied at once. posRotationIncrements is unused, so no steps
        // are spread over later calls. The method exists only in the client distribution.
        method_5814(x, y, z);
        method_5710(yaw, pitch);
    }

}
