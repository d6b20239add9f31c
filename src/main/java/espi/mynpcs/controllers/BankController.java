/*
 * Keeps one bank table per running world, loaded lazily: the first getInstance reads banks.dat,
 * and save writes it back and drops the instance so that the next getInstance reloads it. On disk
 * each bank is a string entry, keyed by its id in decimal, with the name as its value.
 */
package espi.mynpcs.controllers;

import espi.mynpcs.controllers.data.Bank;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_7225;

/**
 * The banks of the running world, by id, kept in the world folder (mynpcs/banks.dat). Never empty:
 * a world without banks gets bank 0.
 */
public class BankController {
    private static BankController instance;

    public final Map<Integer, Bank> banks = new LinkedHashMap<>();

    public static BankController getInstance(class_7225.class_7874 registries) {
        if (instance == null) {
            instance = new BankController();
            instance.load();
        }
        return instance;
    }

    private static Path file() {
        Path dir = PlayerDataController.getSaveDir();
        // With no server there is no world folder, so load reads nothing and save writes nothing.
        return dir == null ? null : dir.resolve("banks.dat");
    }

    private void load() {
        Path file = file();
        try {
            if (file != null && Files.exists(file)) {
                class_2487 tag = class_2507.method_30613(file, class_2505.method_53898());
                // Each key is a bank id, e.g. key "3" with value "Shop" becomes Bank(3, "Shop"); a
                // non-numeric key throws NumberFormatException, which the IOException catch does
                // not take.
                for (String key : tag.method_10541())
                    banks.put(Integer.parseInt(key), new Bank(Integer.parseInt(key), tag.method_10558(key)));
            }
        } catch (IOException e) {
            // A read error keeps any banks already read.
            e.printStackTrace();
        }
        // Runs after a missing, unreadable or empty file alike, so getInstance always returns at
        // least bank 0.
        if (banks.isEmpty()) banks.put(0, new Bank(0, "Default Bank"));
    }

    /** Server stop: writes the banks and forgets them, so the next world reads its own. */
    public static void save() {
        Path file = file();
        if (instance != null && file != null) {
            class_2487 tag = new class_2487();
            instance.banks.values().forEach(bank -> tag.method_10582(String.valueOf(bank.id), bank.name));
            try {
                Files.createDirectories(file.getParent());
                class_2507.method_30614(tag, file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Cleared even when nothing was written, as when there is no world folder.
        instance = null;
    }
}
