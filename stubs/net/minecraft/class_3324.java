// Stand-in for Minecraft 1.21.1 PlayerManager (yarn: server.PlayerManager): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }
    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID uuid) { for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p; return null; }
    public class_3222 method_14566(String name) { for (class_3222 p : players) if (p.method_7334().getName().equalsIgnoreCase(name)) return p; return null; }
    public int method_14574() { return players.size(); }
    public boolean method_14569(com.mojang.authlib.GameProfile profile) { return server.method_3835(profile) > 0; }
    public void method_43514(class_2561 message, boolean overlay) { for (class_3222 p : players) p.method_7353(message, overlay); }
}
