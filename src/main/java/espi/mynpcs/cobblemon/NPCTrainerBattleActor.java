/*
 * Ties a trainer battle participant to the living entity that represents it. The entity and the
 * position it held at construction are stored in final fields and exposed through getters. The
 * battle data itself goes unchanged to the parent constructor.
 */
package espi.mynpcs.cobblemon;

import com.cobblemon.mod.common.api.battles.model.actor.EntityBackedBattleActor;
import com.cobblemon.mod.common.api.battles.model.ai.BattleAI;
import com.cobblemon.mod.common.battles.actor.TrainerBattleActor;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_243;

public class NPCTrainerBattleActor extends TrainerBattleActor implements EntityBackedBattleActor<class_1309> {
    private final class_1309 npcEntity;
    private final class_243 initialPos;

    public NPCTrainerBattleActor(String trainerName, UUID uuid, List<BattlePokemon> pokemonList, BattleAI artificialDecider, class_1309 npcEntity) {
        super(trainerName, uuid, pokemonList, artificialDecider);
        this.npcEntity = npcEntity;
        // A null entity is accepted, in which case the position falls back to a fixed constant
        // vector and getEntity returns null.
        this.initialPos = npcEntity != null ? npcEntity.method_19538() : class_243.field_1353;
    }

    public class_1309 getEntity() {
        return this.npcEntity;
    }

    public class_243 getInitialPos() {
        return this.initialPos;
    }
}
