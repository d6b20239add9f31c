package espi.mynpcs.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.storage.PokemonStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.fabricmc.loader.impl.launch.knot.Host;
import org.junit.jupiter.api.Test;

import espi.mynpcs.controllers.CobblemonHelper.MoveTeachResult;

// The move tutor's teaching rules (J8): TMCraft eligibility, known move, full move set benched, bad slot.
class CobblemonHelperTeachTest {
    @Test
    void teachMoveBranches() {
        Host h = Host.start(null);
        try {
            PokemonStore party = Cobblemon.INSTANCE.getStorage().getParty(h.player.method_5667());
            for (Pokemon left : party)
                party.remove(left);
            Pokemon bulbasaur = PokemonProperties.Companion.parse("bulbasaur level=1").create();
            Pokemon pikachu = PokemonProperties.Companion.parse("pikachu level=40").create();
            party.add(bulbasaur);
            party.add(pikachu);

            assertEquals(MoveTeachResult.SUCCESS, CobblemonHelper.teachMoveToFirstPokemon(h.player, "seed_bomb"));
            assertEquals(3, bulbasaur.getMoveSet().getMoves().size());
            assertEquals(MoveTeachResult.NOT_ELIGIBLE, CobblemonHelper.teachMoveToPartySlot(h.player, 1, "seed_bomb"));
            assertEquals(MoveTeachResult.ALREADY_KNOWS, CobblemonHelper.teachMoveToPartySlot(h.player, 1, "Thunderbolt"));
            assertEquals(MoveTeachResult.SUCCESS_BENCHED, CobblemonHelper.teachMoveToPartySlot(h.player, 1, "thunder_punch"));
            assertEquals(4, pikachu.getMoveSet().getMoves().size());
            assertEquals(MoveTeachResult.NO_PARTY, CobblemonHelper.teachMoveToPartySlot(h.player, 2, "surf"));
        } finally {
            h.stop();
        }
    }
}
