/*
 * Shows the values that the bank container was built with: the bank's name, the money in it and
 * the player's balance. The screen adds an amount field and two buttons whose clicks go to the
 * server as a bank money action. It never changes its own labels; they are formatted once each
 * time init runs.
 */
package espi.mynpcs.client.gui.roles;

import espi.mynpcs.containers.ContainerNPCBankInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketBankMoneyAction;
import espi.mynpcs.shared.client.gui.components.GuiBasicContainer;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;

import net.minecraft.class_1074;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * The player's bank: the money in it, their CobbleDollars, an amount and Deposit / Withdraw. The
 * server reopens the screen with the new sums after each move.
 */
public class GuiNpcBankPlayer extends GuiBasicContainer<ContainerNPCBankInterface> {
    public GuiNpcBankPlayer(ContainerNPCBankInterface container, class_1661 inventory, class_2561 title) {
        super(container, inventory, title);
        field_2779 = 100;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // §2 and §l make the name dark green and bold; §r resets the style so nothing after it
        // inherits that style.
        addLabel(new GuiLabel(0, "§2§l" + field_2797.bankName + "§r", guiLeft + 10, guiTop + 10));
        // These values come from the container, which the client made from the server's extra data
        // when the screen opened.
        addLabel(new GuiLabel(1, class_1074.method_4662("gui.bank.money", new Object[]{field_2797.bankMoney}), guiLeft + 10, guiTop + 26));
        addLabel(new GuiLabel(2, class_1074.method_4662("gui.bank.cobbledollars", new Object[]{field_2797.balance}), guiLeft + 10, guiTop + 40));
        GuiTextFieldNop amount = new GuiTextFieldNop(0, this, guiLeft + 10, guiTop + 56, 156, 18, "");
        // The field accepts digits only; the number sent is whatever getInteger makes of its text
        // at the moment of the click.
        amount.numbersOnly = true;
        addTextField(amount);
        addButton(new GuiButtonNop(this, 0, guiLeft + 10, guiTop + 76, 76, 20, "gui.bank.deposit"));
        addButton(new GuiButtonNop(this, 1, guiLeft + 90, guiTop + 76, 76, 20, "gui.bank.withdraw"));
    }

    /** Button 0 deposits, 1 withdraws: the id is the packet's action type. */
    @Override
    public void buttonEvent(GuiButtonNop button) {
        // Nothing here clears the field or updates the sums.
        Packets.sendServer(new SPacketBankMoneyAction(button.id, getTextField(0).getInteger()));
    }
}
