// Stand-in for Minecraft 1.21.1 World (yarn: world.World): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

/** A level: blocks, block entities and entities by id (no terrain: unset positions are air). */
public abstract class class_1937 implements class_1936, AutoCloseable {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final Map<Integer, class_1297> entities = new LinkedHashMap<>();

    protected class_1937(boolean isClient) { this.field_9236 = isClient; }

    public boolean method_8608() { return field_9236; }
    public abstract MinecraftServer method_8503();
    public class_5455 method_30349() { return class_5455.HOST; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    /** setBlockState: a block that provides a block entity gets a new one when the block changes. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored and no neighbor updates run, unlike the game's World.
        class_2680 old = method_8320(pos);
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 p) {
                class_2586 n = p.method_10123(pos, state);
                if (n != null) blockEntities.put(pos, n);
            }
        }
        // Always true, where the game's World returns false for an unchanged state or a position
        // outside the height limit.
        return true;
    }
    /**
     * Ignores move and always writes air, where the game keeps the block's fluid, so a waterlogged
     * block turns to water.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.containsKey(entity.method_5628())) return false;
        entity.setWorld(this);
        entities.put(entity.method_5628(), entity);
        onEntityAdded(entity);
        return true;
    }
    protected void onEntityAdded(class_1297 entity) {}
    protected void onEntityRemoved(class_1297 entity) {}
    /** Called by Entity.remove. */
    public void removeEntity(class_1297 entity) { if (entities.remove(entity.method_5628(), entity)) onEntityRemoved(entity); }
    public class_1297 method_8469(int id) { return entities.get(id); }
    public Collection<class_1297> entities() { return Collections.unmodifiableCollection(new ArrayList<>(entities.values())); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities.values()) if (type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, e -> !e.method_7325()); }

    /** Host tick: every entity still in the level ticks once. */
    public void tickEntities() {
        for (class_1297 e : new ArrayList<>(entities.values())) if (!e.method_31481() && e.method_37908() == this) e.method_5773();
    }
    public void close() {}
}
