// Stand-in for Cobblemon's species registry (Kotlin object), holding the stand-in's built-in species.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PokemonSpecies {
    // name|base hp|genders (M, F, G)|abilities|extra forms|level-up moves (level:move)|tm|egg|tutor|trade evolution
    private static final String[] DATA = {
        "bulbasaur|45|MF|overgrow,chlorophyll||1:tackle,1:growl,3:vine_whip,12:razor_leaf|protect,solar_beam,swords_dance|petal_dance|seed_bomb|",
        "charmander|39|MF|blaze,solar_power||1:scratch,1:growl,4:ember,24:flamethrower|protect,flamethrower,swords_dance|dragon_dance|fire_punch|",
        "squirtle|44|MF|torrent,rain_dish||1:tackle,1:tail_whip,3:water_gun,27:surf|protect,surf,ice_beam|mirror_coat|ice_punch|",
        "pikachu|35|MF|static,lightning_rod||1:thunder_shock,1:growl,4:quick_attack,36:thunderbolt|protect,thunderbolt,thunder_wave|volt_tackle|thunder_punch|",
        "vulpix|38|MF|flash_fire,drought|Alola|1:ember,1:tail_whip,4:powder_snow,28:flamethrower|protect,flamethrower,ice_beam|hypnosis||",
        "haunter|45|MF|levitate||1:lick,1:hypnosis,5:confuse_ray,30:shadow_ball|protect,shadow_ball,thunderbolt||shadow_punch,fire_punch|gengar",
        "gengar|60|MF|cursed_body||1:lick,1:hypnosis,5:confuse_ray,30:shadow_ball|protect,shadow_ball,thunderbolt||shadow_punch,fire_punch,ice_punch|",
        "magnemite|25|G|magnet_pull,sturdy||1:tackle,1:thunder_shock,4:thunder_wave,29:thunderbolt|protect,thunderbolt,thunder_wave|||"
    };
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();
    private final Map<String, Species> byName = new LinkedHashMap<>();

    /**
     * In this stub, only the species in DATA exist, so any other name gets null from getByName.
     * Cobblemon itself loads its species from data.
     */
    private PokemonSpecies() {
        for (String line : DATA) {
            Species s = new Species(line);
            byName.put(s.getResourceIdentifier().method_12832(), s);
        }
    }

    // null for an unknown name.
    public Species getByName(String name) {
        return name == null ? null : byName.get(name.trim().toLowerCase(Locale.ROOT));
    }

    public List<Species> getImplemented() {
        return new ArrayList<>(byName.values());
    }
}
