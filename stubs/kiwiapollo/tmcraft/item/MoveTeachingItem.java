// Stand-in for the TMCraft mod's move-teaching item (an Item teaching one Cobblemon move), host code for running
// the mod, not the mod's own. Loading this class is the stand-in mod's init: it registers the tmcraft items.
package kiwiapollo.tmcraft.item;

import com.cobblemon.mod.common.api.moves.MoveTemplate;
import com.cobblemon.mod.common.api.moves.Moves;
import com.cobblemon.mod.common.api.pokemon.moves.Learnset;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Collection;
import java.util.function.Function;

import kiwiapollo.tmcraft.item.eggmove.EggMoveTeachingItem;
import kiwiapollo.tmcraft.item.starmove.StarMoveTeachingItem;
import kiwiapollo.tmcraft.item.tmmove.TMMoveTeachingItem;
import kiwiapollo.tmcraft.item.tutormove.TutorMoveTeachingItem;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public abstract class MoveTeachingItem extends class_1792 {
    static {
        // The items, one per move and category, registered as tmcraft:<category>_<move>.
        register("tm", "protect,solar_beam,swords_dance,flamethrower,surf,ice_beam,thunderbolt,thunder_wave,shadow_ball",
                TMMoveTeachingItem::new);
        register("tutor", "seed_bomb,fire_punch,ice_punch,thunder_punch,shadow_punch", TutorMoveTeachingItem::new);
        register("egg", "petal_dance,dragon_dance,mirror_coat,volt_tackle,hypnosis", EggMoveTeachingItem::new);
        register("star", "razor_leaf,powder_snow", StarMoveTeachingItem::new);
    }

    public final String move;
    // The list of the Pokemon form's learnset this kind of item teaches from.
    private final Function<Learnset, Collection<MoveTemplate>> moves;

    protected MoveTeachingItem(String move, Function<Learnset, Collection<MoveTemplate>> moves) {
        super(new class_1792.class_1793());
        this.move = move;
        this.moves = moves;
    }

    private static void register(String category, String moves, Function<String, MoveTeachingItem> make) {
        for (String move : moves.split(","))
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("tmcraft", category + "_" + move),
                    make.apply(move));
    }

    public boolean isPokemonAbleToLearnMove(Pokemon pokemon) {
        return moves.apply(pokemon.getForm().getMoves()).contains(Moves.INSTANCE.getByName(move));
    }
}
