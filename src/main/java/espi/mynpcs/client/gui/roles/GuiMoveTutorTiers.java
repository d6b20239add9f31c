/*
 * Lets the user set the cost of eight pricing tiers, kept in the role's normalTiers and
 * specialTiers arrays and shown as two columns of four rows. method_25426 builds one row per tier
 * through renderTierRow. Each row's controls depend on the tier's costMode: a numeric money field
 * in mode 1, otherwise a display field plus a picker button. buttonEvent and subGuiClosed map a
 * component id back to its tier index, call save before changing anything, then rebuild with
 * method_25426. save copies typed money values into the role and sends the whole role to the
 * server; close saves and returns to the parent screen.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.util.GuiInventoryItemPicker;
import espi.mynpcs.client.gui.util.GuiNPCInterface2;
import espi.mynpcs.controllers.CobbleDollarsHelper;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketNpcRoleSave;
import espi.mynpcs.roles.RoleMoveTutor;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import espi.mynpcs.shared.client.gui.listeners.IGuiInterface;

import net.minecraft.class_1074;
import net.minecraft.class_2487;
import net.minecraft.class_437;

/**
 * Subscreen for editing the 8 pricing tiers of a Move Tutor:
 * four normal tiers (low / mid / high / status) and four special tiers
 * (low / mid / high / status). Each tier renders its own cost controls
 * (items vs CobbleDollars).
 *
 * Component IDs:
 *   Tier cost mode      : index 400..407
 *   Tier money field    : index 450..457
 *   Tier item field     : index 500..507 (read-only, display-only)
 *   Tier item picker    : index 550..557
 *
 * Tier index mapping: 0=normal_low, 1=normal_mid, 2=normal_high, 3=normal_status,
 *                     4=special_low, 5=special_mid, 6=special_high, 7=special_status.
 */
public class GuiMoveTutorTiers extends GuiNPCInterface2 {

    /**
     * Cast from npc.role in the constructor, so a role that is not a RoleMoveTutor throws
     * ClassCastException there. Tiers are edited in place on this object.
     */
    private RoleMoveTutor role;
    /**
     * Screen that close returns to; it is cast to class_437 there, so it must be one.
     */
    private IGuiInterface parentGui;

    private static final String[] TIER_LABELS_NORMAL = {
            "gui.movetutor.tier.normal_low",
            "gui.movetutor.tier.normal_mid",
            "gui.movetutor.tier.normal_high",
            "gui.movetutor.tier.normal_status"
    };
    private static final String[] TIER_LABELS_SPECIAL = {
            "gui.movetutor.tier.special_low",
            "gui.movetutor.tier.special_mid",
            "gui.movetutor.tier.special_high",
            "gui.movetutor.tier.special_status"
    };

    // Two-column layout; left half holds normal tiers, right half special tiers.
    private static final int COL1_X = 10;
    /**
     * Column 1 ends at 10 + 195 = 205, leaving a 10 px gap before column 2, which ends at 410,
     * inside the 420 px width.
     */
    private static final int COL2_X = 215;
    /**
     * Cost controls start 60 px into the column. A money field fills the remaining 135 px; an item
     * field takes 113 px, and its 20 px picker sits at colX + 175, ending exactly at the column
     * edge.
     */
    private static final int COL_WIDTH = 195;

    public GuiMoveTutorTiers(EntityNPCInterface npc, IGuiInterface parent) {
        super(npc);
        this.role = (RoleMoveTutor) npc.role;
        this.parentGui = parent;
        this.imageWidth = 420;
        this.imageHeight = 240;
        setBackground("menubg.png");
    }

    @Override
    public void method_25426() {
        super.method_25426();

        addLabel(new GuiLabel(0, "§a§l" + class_1074.method_4662("gui.movetutor.tiers_title", new Object[0]) + "§r",
                guiLeft + 10, guiTop + 8));

        int y = guiTop + 26;
        addLabel(new GuiLabel(4, "§e" + class_1074.method_4662("gui.movetutor.tier.normal_header", new Object[0]) + "§r",
                guiLeft + COL1_X, y));
        addLabel(new GuiLabel(5, "§6" + class_1074.method_4662("gui.movetutor.tier.special_header", new Object[0]) + "§r",
                guiLeft + COL2_X, y));

        int rowStart = y + 14;
        for (int i = 0; i < 4; i++) {
            // Row i sits at guiTop + 40 + 40i. Normal tiers use index i and special tiers 4 + i,
            // so for i = 2 special_high gets index 6 and ids 406, 456, 506 and 556.
            renderTierRow(guiLeft + COL1_X, rowStart + i * 40, TIER_LABELS_NORMAL[i], role.normalTiers[i], i);
            renderTierRow(guiLeft + COL2_X, rowStart + i * 40, TIER_LABELS_SPECIAL[i], role.specialTiers[i], 4 + i);
        }

        // Centred: 420 / 2 - 40 = 170 from guiLeft, and 240 - 24 = 216 below guiTop.
        addButton(new GuiButtonNop(this, 10, guiLeft + imageWidth / 2 - 40, guiTop + imageHeight - 24, 80, 20, "gui.done"));
    }

    private void renderTierRow(int colX, int rowY, String labelKey, RoleMoveTutor.TutorOffer tier, int tierIndex) {
        // Tier labels take ids 20..27, clear of the header labels 0, 4 and 5.
        addLabel(new GuiLabel(20 + tierIndex, class_1074.method_4662(labelKey, new Object[0]), colX, rowY));

        int controlY = rowY + 12;
        addButton(new GuiButtonNop(this, 400 + tierIndex, colX, controlY, 56, 16,
                new String[]{ class_1074.method_4662("gui.movetutor.mode_items", new Object[0]),
                        class_1074.method_4662("gui.movetutor.mode_money", new Object[0]) },
                tier.costMode));
        // While CobbleDollars is not Enabled, the toggle stays clickable only for item-cost tiers,
        // and buttonEvent then snaps it back to items.
        getButton(400 + tierIndex).setEnabled(CobbleDollarsHelper.Enabled || tier.costMode == 0);

        // Only one of field 450+i or 500+i exists per tier, which save's null check relies on.
        if (tier.costMode == 1) {
            addTextField(new GuiTextFieldNop(450 + tierIndex, this, colX + 60, controlY, COL_WIDTH - 60, 16, "" + tier.costMoney));
            getTextField(450 + tierIndex).numbersOnly = true;
        } else {
            addTextField(new GuiTextFieldNop(500 + tierIndex, this, colX + 60, controlY, COL_WIDTH - 60 - 22, 16,
                    GuiInventoryItemPicker.displayName(tier.costItems)));
            getTextField(500 + tierIndex).field_22763 = false;
            addButton(new GuiButtonNop(this, 550 + tierIndex, colX + COL_WIDTH - 20, controlY, 20, 16, "..."));
        }
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        if (button.id == 10) {
            close();
            return;
        }

        for (int t = 0; t < 8; t++) {
            // Maps the flat index back to an array: t = 5 gives specialTiers[1] (special_mid).
            RoleMoveTutor.TutorOffer tier = (t < 4) ? role.normalTiers[t] : role.specialTiers[t - 4];
            if (button.id == 400 + t) {
                // Saving first copies a typed money value while its field still exists under the
                // old mode; the rebuild recreates fields from the role and would otherwise lose
                // it.
                save();
                // Without CobbleDollars an item tier may not switch to money, so the display is
                // reset to items and costMode is left unchanged.
                if (tier.costMode == 0 && !CobbleDollarsHelper.Enabled) {
                    getButton(400 + t).setDisplay(0);
                    return;
                }
                tier.costMode = getButton(400 + t).getValue();
                // Rebuilds so the row swaps between money field and item controls.
                method_25426();
                return;
            }
            if (button.id == 550 + t) {
                save();
                // The picker carries id 550 + t so that subGuiClosed can find the tier again.
                setSubGui(new GuiInventoryItemPicker(550 + t, tier.costItems));
                return;
            }
        }
    }

    @Override
    public void subGuiClosed(class_437 subgui) {
        if (!(subgui instanceof GuiInventoryItemPicker)) return;
        GuiInventoryItemPicker picker = (GuiInventoryItemPicker) subgui;
        // A cancelled pick leaves the tier's items unchanged.
        if (picker.cancelled) return;

        for (int t = 0; t < 8; t++) {
            // selectId 553, for example, gives t = 3, normalTiers[3] (normal_status).
            if (picker.selectId == 550 + t) {
                RoleMoveTutor.TutorOffer tier = (t < 4) ? role.normalTiers[t] : role.specialTiers[t - 4];
                tier.costItems = picker.selectedItems;
                save();
                method_25426();
                return;
            }
        }
    }

    @Override
    public void close() {
        save();
        // Returns to parentGui after sending the role.
        field_22787.method_1507((class_437) parentGui);
    }

    @Override
    public void save() {
        for (int t = 0; t < 8; t++) {
            RoleMoveTutor.TutorOffer tier = (t < 4) ? role.normalTiers[t] : role.specialTiers[t - 4];
            // Item-cost tiers have no money field, so their costMoney is kept as it is.
            if (tier.costMode == 1 && getTextField(450 + t) != null) {
                tier.costMoney = getTextField(450 + t).getInteger();
            }
        }
        // The whole role, not just the tiers, is written to a new class_2487 and sent to the
        // server.
        Packets.sendServer(new SPacketNpcRoleSave(role.save(new class_2487())));
    }
}
