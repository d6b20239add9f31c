/*
 * Holds a fixed number of item stacks for a ContainerNPCTrader and reports every write back to
 * that container. Reads return copies, so callers cannot change stored stacks in place. Each
 * method_5447 write calls method_5431, which passes this inventory to con.method_7609.
 */
package espi.mynpcs.containers;

import espi.mynpcs.EspiUtilServer;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

public class InventoryNpcTrader implements class_1263 {
    private String inventoryTitle;
    private int slotsCount;
    /**
     * Sized once in the constructor and filled with field_8037 empties, so every index below
     * slotsCount is readable.
     */
    public final class_2371<class_1799> inventoryContents;
    private ContainerNPCTrader con;

    public InventoryNpcTrader(String inventoryTitle0, int slotCount0, ContainerNPCTrader con0) {
        this.con = con0;
        this.inventoryTitle = inventoryTitle0;
        this.slotsCount = slotCount0;
        this.inventoryContents = class_2371.method_10213(slotCount0, class_1799.field_8037);
    }

    @Override
    public class_1799 method_5438(int j) {
        class_1799 s = inventoryContents.get(j);
        if (EspiUtilServer.IsItemStackNull(s))
            return class_1799.field_8037;
        return s.method_7972();
    }

	public class_1799 method_5434(int j, int amt) {
		class_1799 s = inventoryContents.get(j);
		if (!EspiUtilServer.IsItemStackNull(s))
			return s.method_7972();
		return class_1799.field_8037;
	}

    @Override
    public void method_5447(int j, class_1799 s) {
		if (!s.method_7960()) {
			inventoryContents.set(j, s.method_7972());
		}
        method_5431();
    }

    @Override
    public int method_5439() {
        return this.slotsCount;
    }

    public int method_5444() {
        return 64;
    }

    public boolean method_5443(class_1657 player) {
        return true;
    }

    /**
     * Puts field_8037 in the slot and returns whatever stack was there before.
     */
    public class_1799 method_5441(int j) {
		return this.inventoryContents.set(j, class_1799.field_8037);
    }

    @Override
    public boolean method_5437(int j, class_1799 s) {
        return true;
    }

    public void method_5431() {
        con.method_7609(this);
    }

    public void method_5435(class_1657 p) {

    }

    public void method_5432(class_1657 p) {

    }

    /**
     * Reads slots through method_5438 and returns false at the first real, non-empty stack, so
     * with slotsCount 0 the result is true.
     */
    public boolean method_5442() {
        for (int i = 0; i < method_5439(); i++) {
            class_1799 item = method_5438(i);
            if (!EspiUtilServer.IsItemStackNull(item) && !item.method_7960())
                return false;
        }
        return true;
    }

    public void method_5448() {

    }
}
