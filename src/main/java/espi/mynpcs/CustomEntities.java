/*
 * Registers the mod's three NPC entity types, customnpc, npc64x32 and npcalex, and keeps them in
 * static fields. init is synchronized and returns early once entityCustomNpc is set, so when both
 * entry points call it, the registry sees each id once. Every type gets the same builder settings
 * from register.
 */
package espi.mynpcs;

import espi.mynpcs.entity.EntityCustomNpc;
import espi.mynpcs.entity.EntityNPC64x32;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.entity.EntityNpcAlex;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's entity types, registered under mynpcs:<name>. Unregistered fields stay null; every user
 * skips nulls.
 */
public class CustomEntities {
    public static class_1299<EntityCustomNpc> entityCustomNpc;
    public static class_1299<EntityNPC64x32> entityNPC64x32;
    public static class_1299<EntityNpcAlex> entityNpcAlex;
    public static class_1299<? extends EntityNPCInterface> entityNpcPony;
    public static class_1299<? extends EntityNPCInterface> entityNpcCrystal;
    public static class_1299<? extends EntityNPCInterface> entityNpcSlime;
    public static class_1299<? extends EntityNPCInterface> entityNpcDragon;
    public static class_1299<? extends EntityNPCInterface> entityNPCGolem;
    public static class_1299<? extends EntityNPCInterface> entityNpcClassicPlayer;
    public static class_1299<? extends class_1297> entityProjectile;

    /** Both entry points call this; only the first call registers, later calls keep those types. */
    public static synchronized void init() {
        // entityCustomNpc is assigned first, so a non-null value means an earlier call already
        // ran. synchronized keeps two threads from both passing this check.
        if (entityCustomNpc != null) return;
        entityCustomNpc = register("customnpc", EntityCustomNpc::new);
        entityNPC64x32 = register("npc64x32", EntityNPC64x32::new);
        entityNpcAlex = register("npcalex", EntityNpcAlex::new);
    }

    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_4049<T> factory) {
        // One spawn group constant and the values 0.6 and 1.8 are shared by all types. name is
        // both the builder's key and the path of the mynpcs id.
        class_1299<T> type = class_1299.class_1300.method_5903(factory, class_1311.field_17715).method_17687(0.6F, 1.8F).method_5905(name);
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("mynpcs", name), type);
    }
}
