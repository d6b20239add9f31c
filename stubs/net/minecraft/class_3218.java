// Stand-in for Minecraft 1.21.1 ServerWorld (yarn: server.world.ServerWorld): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }
    public MinecraftServer method_8503() { return server; }
    public class_1297 method_14190(UUID uuid) { for (class_1297 e : entities.values()) if (e.method_5667().equals(uuid)) return e; return null; }
    /**
     * Builds a new list on each call by scanning every entity, unlike Minecraft, which returns the
     * world's own player list.
     */
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities.values()) if (e instanceof class_3222 p) out.add(p);
        return out;
    }
    protected void onEntityAdded(class_1297 entity) { ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this); }
    protected void onEntityRemoved(class_1297 entity) { ServerEntityEvents.ENTITY_UNLOAD.invoker().onUnload(entity, this); }
}
