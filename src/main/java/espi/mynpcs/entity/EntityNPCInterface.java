package espi.mynpcs.entity;

import espi.mynpcs.entity.data.DataAdvanced;
import espi.mynpcs.entity.data.DataDisplay;
import espi.mynpcs.packets.PacketPlatform;
import espi.mynpcs.packets.client.PacketNpcData;
import espi.mynpcs.roles.RoleInterface;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5132;

/**
 * Base of every NPC entity.
 */
public abstract class EntityNPCInterface extends class_1314 {
    /** Looks: the skin texture its renderer draws with. */
    public final DataDisplay display = new DataDisplay();
    /** Role type, interact line and FTB Quests links; its setRole makes {@link #role}. */
    public final DataAdvanced advanced = new DataAdvanced(this);
    /** What the NPC does when talked to; null = nothing. */
    public RoleInterface role;
    /** Set when the NPC's data changed and clients need it again (sent on the next server tick). */
    public boolean updateClient = true;

    public EntityNPCInterface(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    /** The attribute set every NPC type is registered with. */
    public static class_5132.class_5133 createMobAttributes() {
        return class_1308.method_26828();
    }

    @Override
    protected void method_5959() {
        // The role's own AI (a trainer walking up to the players it sees).
        field_6201.method_6277(1, new class_1352() {
            @Override
            public boolean method_6264() { return role != null && role.aiShouldExecute(); }

            @Override
            public boolean method_6266() { return role != null && role.aiContinueExecute(); }

            @Override
            public void method_6269() { role.aiStartExecuting(); }

            @Override
            public void method_6268() { role.aiUpdateTask(); }
        });
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (updateClient && !method_37908().field_9236) {
            updateClient = false;
            PacketPlatform.sender().toPlayersTrackingEntity(this, new PacketNpcData(method_5628(), writeSpawnData(new class_2487())));
        }
    }

    /** The NPC's own data: what is saved with the entity and what its client copies get. */
    public class_2487 writeSpawnData(class_2487 compound) {
        advanced.save(compound);
        if (role != null) compound.method_10566("RoleData", role.save(new class_2487()));
        return compound;
    }

    public void readSpawnData(class_2487 compound) {
        advanced.readToNBT(compound);
        if (role != null) role.load(compound.method_10562("RoleData"));
    }

    @Override
    public void method_5652(class_2487 compound) {
        super.method_5652(compound);
        writeSpawnData(compound);
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        readSpawnData(compound);
        updateClient = true;
    }

    /** Tells the player "Name: line"; an empty line says nothing. */
    public void say(class_1657 player, String line) {
        if (line == null || line.isEmpty()) return;
        player.method_43496(class_2561.method_43470(method_5477().getString() + ": " + line));
    }

    public boolean isKilled() {
        return !method_5805();
    }

    /** Commands the NPC runs (a trainer's reward commands) run with the server's op level. */
    @Override
    protected int method_5691() {
        return 4;
    }
}
