// Stand-in for a running Cobblemon battle: its two sides. The stand-in plays no turns; a battle
// lasts until BattleRegistry.endBattle (host/test hook) ends it.
package com.cobblemon.mod.common.api.battles.model;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.battles.BattleSide;
import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PokemonBattle {
    private final BattleSide side1;
    private final BattleSide side2;
    // Where the player actors are looked up; set when the battle ends.
    public MinecraftServer server;

    public PokemonBattle(BattleSide side1, BattleSide side2) {
        this.side1 = side1;
        this.side2 = side2;
    }

    public BattleSide getSide1() {
        return side1;
    }

    public BattleSide getSide2() {
        return side2;
    }

    public List<BattleActor> getActors() {
        List<BattleActor> actors = new ArrayList<>(Arrays.asList(side1.getActors()));
        actors.addAll(Arrays.asList(side2.getActors()));
        return actors;
    }

    // The online players among the actors.
    public List<class_3222> getPlayers() {
        List<class_3222> players = new ArrayList<>();
        for (BattleActor actor : getActors()) {
            class_3222 player = actor instanceof PlayerBattleActor && server != null
                    ? server.method_3760().method_14602(actor.getUuid()) : null;
            if (player != null)
                players.add(player);
        }
        return players;
    }
}
