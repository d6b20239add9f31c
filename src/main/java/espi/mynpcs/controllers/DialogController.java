package espi.mynpcs.controllers;

import espi.mynpcs.MyNpcs;
import espi.mynpcs.controllers.data.Dialog;
import espi.mynpcs.controllers.data.DialogCategory;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.client.PacketDialogData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

/**
 * Dialogs by id, in categories. The server's are kept in the world folder (mynpcs/dialogs.dat) and
 * sent to every player: all of them at login, each one again when it changes.
 */
public class DialogController {
    /** What the screens read: on the client, the dialogs the server sent. */
    public static DialogController instance = new DialogController();
    /** The running server's dialogs, from server start to stop; null without a server. */
    public static DialogController server;

    public final Map<Integer, DialogCategory> categories = new LinkedHashMap<>();
    public final Map<Integer, Dialog> dialogs = new HashMap<>();

    private static Path file() {
        Path dir = PlayerDataController.getSaveDir();
        return dir == null ? null : dir.resolve("dialogs.dat");
    }

    /** Server start: reads the world's dialogs; a world without categories gets category 0. */
    public static void load() {
        server = new DialogController();
        Path file = file();
        try {
            if (file != null && Files.exists(file))
                server.read(MyNpcs.Server.method_30611(), class_2507.method_30613(file, class_2505.method_53898()), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (server.categories.isEmpty()) server.categories.put(0, new DialogCategory(0, "Default"));
    }

    /** Server stop: writes the dialogs and forgets them, so the next world reads its own. */
    public static void save() {
        Path file = file();
        if (server != null && file != null) {
            try {
                Files.createDirectories(file.getParent());
                class_2507.method_30614(server.write(MyNpcs.Server.method_30611(), server.categories.values(), server.dialogs.values()), file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        server = null;
    }

    /** Reads categories with their dialogs; all = the tag holds every dialog, replacing what was known. */
    public void read(class_7225.class_7874 registries, class_2487 tag, boolean all) {
        if (all) {
            categories.clear();
            dialogs.clear();
        }
        class_2499 cats = tag.method_10554("Categories", 10);
        for (int i = 0; i < cats.size(); i++) {
            class_2487 c = cats.method_10602(i);
            DialogCategory category = categories.computeIfAbsent(c.method_10550("Id"), id -> new DialogCategory(id, c.method_10558("Title")));
            class_2499 list = c.method_10554("Dialogs", 10);
            for (int j = 0; j < list.size(); j++) {
                Dialog dialog = new Dialog();
                dialog.readNBT(registries, list.method_10602(j));
                dialog.category = category;
                dialogs.put(dialog.id, dialog);
            }
        }
    }

    private class_2487 write(class_7225.class_7874 registries, Collection<DialogCategory> cats, Collection<Dialog> list) {
        class_2499 catList = new class_2499();
        for (DialogCategory category : cats) {
            class_2487 c = new class_2487();
            c.method_10569("Id", category.id);
            c.method_10582("Title", category.title);
            class_2499 dialogList = new class_2499();
            for (Dialog dialog : list) if (dialog.category == category) dialogList.add(dialog.save(registries, new class_2487()));
            c.method_10566("Dialogs", dialogList);
            catList.add(c);
        }
        class_2487 tag = new class_2487();
        tag.method_10566("Categories", catList);
        return tag;
    }

    /** A new empty dialog with the next free id, in the first category. */
    public Dialog createDialog() {
        Dialog dialog = new Dialog();
        dialog.id = dialogs.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1) + 1;
        dialog.category = categories.values().iterator().next();
        saveDialog(dialog);
        return dialog;
    }

    /** Keeps the dialog under its id and sends it to every player. */
    public void saveDialog(Dialog dialog) {
        dialogs.put(dialog.id, dialog);
        class_2487 tag = write(MyNpcs.Server.method_30611(), List.of(dialog.category), List.of(dialog));
        for (class_3222 player : MyNpcs.Server.method_3760().method_14571()) Packets.send(player, new PacketDialogData(tag, false));
    }

    /** Login: the player's client gets every dialog. */
    public static void syncPlayer(class_3222 player) {
        if (server != null) Packets.send(player, new PacketDialogData(server.write(player.method_56673(), server.categories.values(), server.dialogs.values()), true));
    }
}
