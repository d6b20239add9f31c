package espi.mynpcs.roles;

import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

/**
 * What an NPC does for the players who talk to it. The NPC's advanced data makes it from its type
 * number (DataAdvanced.setRole); the NPC's AI goal runs the ai* hooks each server tick.
 */
public abstract class RoleInterface {
    public EntityNPCInterface npc;

    public RoleInterface(EntityNPCInterface npc) {
        this.npc = npc;
    }

    public abstract class_2487 save(class_2487 compound);

    public abstract void load(class_2487 compound);

    /** A player right-clicked the NPC (server side). */
    public void interact(class_1657 player) {}

    public abstract int getType();

    public boolean aiShouldExecute() { return false; }

    public boolean aiContinueExecute() { return false; }

    public void aiStartExecuting() {}

    public void aiUpdateTask() {}
}
