// Stand-in for Fabric loader KnotClient (the launcher main): host code for running the mod, not the mod's own.
package net.fabricmc.loader.impl.launch.knot;

/** Starts the game: mods' entrypoints, the integrated server with one level, one player, a few ticks, stop. */
public final class KnotClient {
    public static void main(String[] args) {
        Host host = Host.start(null);
        for (int i = 1; i <= 3; i++) {
            host.tick();
            Host.log("tick " + i);
        }
        host.stop();
        Host.log("done");
    }
}
