/*
 * Finds moves taught by tmcraft items by scanning every entry of the registry field_41178 and
 * reading each matching item's private "move" field by reflection. Category picks which item class
 * counts as a match, and ALL falls back to the shared MoveTeachingItem base class.
 * isPokemonAbleToLearnMove does the same scan but passes each matching item to the mod's own
 * check. Each call scans again; nothing is cached between calls.
 */
package espi.mynpcs.controllers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.neoforged.fml.ModList;

public class TMCraftHelper {

    public static boolean Enabled = ModList.get().isLoaded("tmcraft");

    private static final String MOVE_TEACHING_ITEM_CLASS = "kiwiapollo.tmcraft.item.MoveTeachingItem";

    public enum Category {
        /**
         * A null class name means the filter is the MOVE_TEACHING_ITEM_CLASS base type, so every
         * teaching item counts.
         */
        ALL(null),
        TM("kiwiapollo.tmcraft.item.tmmove.TMMoveTeachingItem"),
        TUTOR("kiwiapollo.tmcraft.item.tutormove.TutorMoveTeachingItem"),
        EGG("kiwiapollo.tmcraft.item.eggmove.EggMoveTeachingItem"),
        STAR("kiwiapollo.tmcraft.item.starmove.StarMoveTeachingItem");

        public final String className;

        Category(String className) {
            this.className = className;
        }
    }

    public static List<String> getTeachableMoves() {
        return getTeachableMoves(Category.ALL);
    }

    public static List<String> getTeachableMoves(Category category) {
        List<String> result = new ArrayList<>();

        if (!Enabled)
            return result;

        try {
            // The field is always read from the base class, because the filter class can be a
            // subclass that does not declare "move" itself.
            Class<?> filterClass = Class.forName(category.className != null ? category.className : MOVE_TEACHING_ITEM_CLASS);
            Class<?> moveTeachingItemClass = Class.forName(MOVE_TEACHING_ITEM_CLASS);
            Field moveField = moveTeachingItemClass.getDeclaredField("move");
            moveField.setAccessible(true);

            // A TreeSet sorts and removes duplicates, so items holding "Tackle" and "tackle" give
            // a single "tackle".
            TreeSet<String> moves = new TreeSet<>();

            for (class_2960 loc : class_7923.field_41178.method_10235()) {
                class_1792 item = class_7923.field_41178.method_10223(loc);
                if (filterClass.isInstance(item)) {
                    try {
                        String move = (String) moveField.get(item);
                        if (move != null && !move.isEmpty()) {
                            moves.add(move.toLowerCase(Locale.ROOT));
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            result.addAll(moves);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Empty when the mod is missing or lookup fails, and otherwise lowercase and in
        // alphabetical order.
        return result;
    }

    public static boolean isSpecialCategory(String move) {
        // Lowercases its input to match the stored names, and runs up to two full registry scans
        // (EGG, then STAR) on every call.
        return getTeachableMoves(Category.EGG).contains(move.toLowerCase(Locale.ROOT)) || getTeachableMoves(Category.STAR).contains(move.toLowerCase(Locale.ROOT));
    }

    public static boolean isPokemonAbleToLearnMove(Object pokemon, String moveName) {
        if (!Enabled || moveName == null || moveName.isEmpty())
            return false;

        try {
            Class<?> moveTeachingItemClass = Class.forName(MOVE_TEACHING_ITEM_CLASS);
            Field moveField = moveTeachingItemClass.getDeclaredField("move");
            moveField.setAccessible(true);
            // Requires Cobblemon's Pokemon class to load; the pokemon argument is passed on as is,
            // so it must be of that type or the call fails and the result is false.
            Method ableMethod = moveTeachingItemClass.getDeclaredMethod("isPokemonAbleToLearnMove", Class.forName("com.cobblemon.mod.common.pokemon.Pokemon"));
            ableMethod.setAccessible(true);

            for (class_2960 loc : class_7923.field_41178.method_10235()) {
                class_1792 item = class_7923.field_41178.method_10223(loc);
                if (!moveTeachingItemClass.isInstance(item))
                    continue;
                String move = (String) moveField.get(item);
                // Move names are compared ignoring case, and several items can carry the same
                // move; true is returned at the first one whose check passes.
                if (move != null && move.equalsIgnoreCase(moveName)) {
                    if ((Boolean) ableMethod.invoke(item, pokemon)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
