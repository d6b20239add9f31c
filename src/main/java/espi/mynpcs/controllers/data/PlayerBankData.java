/*
 * Only money is stored, in a BankMoney compound whose keys are bank ids written as decimal
 * strings.
 */
package espi.mynpcs.controllers.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_7225;

/**
 * A player's money in each bank, by bank id.
 */
public class PlayerBankData {
    public final Map<Integer, BankData> banks = new HashMap<>();

    /** Null when the player never used that bank. */
    public BankData getBank(int bankId) {
        return banks.get(bankId);
    }

    public BankData getBankOrDefault(class_7225.class_7874 registries, int bankId) {
        // Stores a zero-money entry on first request, so later getBank calls find it.
        return banks.computeIfAbsent(bankId, BankData::new);
    }

    public void save(class_2487 tag) {
        class_2487 money = new class_2487();
        banks.values().forEach(data -> money.method_10544(String.valueOf(data.bankId), data.bankMoney));
        tag.method_10566("BankMoney", money);
    }

    public void load(class_2487 tag) {
        class_2487 money = tag.method_10562("BankMoney");
        // Merges into the existing map: key "2" sets bank 2's money and creates that entry if
        // absent, while banks not in the tag keep their values.
        for (String key : money.method_10541())
            getBankOrDefault(null, Integer.parseInt(key)).bankMoney = money.method_10537(key);
    }
}
