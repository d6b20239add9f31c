// Stand-in for Mojang authlib GameProfile: host code for running the mod, not the mod's own.
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = Objects.requireNonNull(id, "Profile ID must not be null");
        this.name = Objects.requireNonNull(name, "Profile name must not be null");
    }
    public UUID getId() { return id; }
    public String getName() { return name; }
    public boolean equals(Object o) { return o instanceof GameProfile p && p.id.equals(id) && p.name.equals(name); }
    public int hashCode() { return Objects.hash(id, name); }
    public String toString() { return "GameProfile{id=" + id + ", name='" + name + "'}"; }
}
