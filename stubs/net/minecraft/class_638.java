// Stand-in for Minecraft 1.21.1 ClientWorld (yarn: client.world.ClientWorld): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    private final class_310 client;

    public class_638(class_310 client) {
        super(true);
        this.client = client;
    }
    public MinecraftServer method_8503() { return null; }
    public List<class_742> method_18456() {
        List<class_742> out = new ArrayList<>();
        for (class_1297 e : entities.values()) if (e instanceof class_742 p) out.add(p);
        return out;
    }
    public Iterable<class_1297> method_18112() { return entities(); }
}
