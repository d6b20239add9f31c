// Stand-in for Cobblemon's store manager: one party per player UUID, made on first use.
package com.cobblemon.mod.common.api.storage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PokemonStoreManager {
    private final Map<UUID, PokemonStore> parties = new ConcurrentHashMap<>();

    // Host/test hook too: getParty(player UUID).add(pokemon) gives a player a Pokemon.
    public PokemonStore getParty(UUID playerId) {
        return parties.computeIfAbsent(playerId, id -> new PokemonStore(6));
    }
}
