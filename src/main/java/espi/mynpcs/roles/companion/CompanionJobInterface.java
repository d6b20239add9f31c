/*
 * Base for an NPC companion job that stores its state in a class_2487 and names its
 * EnumCompanionJobs type; onUpdate does nothing and isSelfSufficient answers false unless a
 * subclass overrides them.
 */
package espi.mynpcs.roles.companion;

import espi.mynpcs.constants.EnumCompanionJobs;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_2487;

public abstract class CompanionJobInterface {

    public EntityNPCInterface npc;

    public abstract class_2487 getNBT();

    public abstract void setNBT(class_2487 nbtTagCompound);

    public abstract EnumCompanionJobs getType();

    public void onUpdate() {
    }
    
    public boolean isSelfSufficient() {
    	return false;
    }

}
