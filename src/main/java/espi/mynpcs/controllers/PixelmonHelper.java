package espi.mynpcs.controllers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.neoforged.fml.ModList;

/**
 * Pixelmon counterpart of CobblemonHelper. Pixelmon has no Fabric build, so on this platform the
 * mod is never loaded and every call answers as CobblemonHelper does without its mod: empty lists,
 * false, level 1, a fainted party, and no action.
 */
public class PixelmonHelper {
    public static boolean Enabled = ModList.get().isLoaded("pixelmon");

    public static Object getParty(class_1657 player) {
        return null;
    }

    public static boolean inBattle(class_1657 player) {
        return false;
    }

    public static boolean isPartyFainted(class_1657 player) {
        return true;
    }

    public static void startBattle(class_1657 player, class_2499 partyNbt, class_1297 npc) {
    }

    public static boolean hasPokemon(class_1657 player, String speciesName, String formName) {
        return false;
    }

    public static int getPokemonLevel(class_1657 player, String speciesName, String formName) {
        return 1;
    }

    public static void exchangePokemon(class_1657 player, String reqSpecies, String reqForm, class_2487 giveNbt, int level) {
    }

    public static List<String> getPixelmonList() {
        return new ArrayList<>();
    }

    public static List<String> getMoveList() {
        return new ArrayList<>();
    }

    public static List<String> getPokemonForms(String speciesName) {
        return new ArrayList<>();
    }

    public static List<String> getPokemonAbilities(String speciesName) {
        return new ArrayList<>();
    }

    public static List<String> getSpeciesLearnset(String speciesName) {
        return new ArrayList<>();
    }
}
