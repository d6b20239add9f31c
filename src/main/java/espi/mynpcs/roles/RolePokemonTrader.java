/*
 * Pokemon trader NPC role that holds the species and form wanted from the player, a compound
 * describing the Pokemon to hand out, up to three extra item stacks, and trade-limit and cooldown
 * settings with per-player counts and last trade times. save writes all of these under
 * "Trade"-prefixed keys and load reads them back, falling back to defaults for missing keys.
 * interact opens the trader GUI only when Cobblemon or Pixelmon support is enabled.
 * hasRequiredItems checks that the player holds the extra items, and consumeRequiredItems then
 * removes them, so the check belongs before the consume.
 */
package espi.mynpcs.roles;

import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.NpcMiscInventory;
import espi.mynpcs.constants.EnumGuiType;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.PixelmonHelper;
import espi.mynpcs.entity.EntityNPCInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class RolePokemonTrader extends RoleInterface
{
	// The species required from the player
	public String requiredSpecies = "";

	// The form required from the player
	public String requiredForm = "";

	// NBT data for the pokemon that will be generated and given to the player
	public class_2487 givePokemonNbt = new class_2487();

	// Extra required items besides the pokemon
	public NpcMiscInventory extraItemsRequired = new NpcMiscInventory(3);

	// Trade limits
	public boolean limitEnabled = false;
	public boolean limitGlobal = false; // false = per player, true = per server (global)
	public int maxTrades = 1;
	public int globalTradeCount = 0;
	/**
	 * Both per-player maps are keyed by player UUID and are saved and restored as lists of small
	 * UUID compounds.
	 */
	public Map<UUID, Integer> playerTradeCounts = new HashMap<>();
	public Map<UUID, Long> playerLastTradeTimes = new HashMap<>();

	// Cooldowns
	public int cooldownType = 0;
	public int cooldownValue = 0;

	public RolePokemonTrader(EntityNPCInterface npc)
	{
		super(npc);
		// Initialize default NBT values
		this.givePokemonNbt.method_10582("Species", "");
		this.givePokemonNbt.method_10569("LevelMode", 0);
		this.givePokemonNbt.method_10569("Level", 1);
		this.givePokemonNbt.method_10556("Shiny", false);
		this.givePokemonNbt.method_10582("Form", "");
		this.givePokemonNbt.method_10539("IVs", new int[]{31, 31, 31, 31, 31, 31});
		this.givePokemonNbt.method_10539("EVs", new int[]{0, 0, 0, 0, 0, 0});
		this.givePokemonNbt.method_10582("Nature", "");
		this.givePokemonNbt.method_10582("Ability", "");
		this.givePokemonNbt.method_10566("Moves", new class_2499());
	}

	@Override
	public class_2487 save(class_2487 compound)
	{
		compound.method_10582("TradeRequiredSpecies", this.requiredSpecies);
		compound.method_10582("TradeRequiredForm", this.requiredForm);
		compound.method_10566("TradeGivePokemon", this.givePokemonNbt);
		// Item stacks are serialized with the NPC's registry provider, the same one load hands to
		// setFromNBT.
		compound.method_10566("TradeExtraItems", this.extraItemsRequired.getToNBT(npc.method_56673()));
		compound.method_10556("TradeLimitEnabled", this.limitEnabled);
		compound.method_10556("TradeLimitGlobal", this.limitGlobal);
		compound.method_10569("TradeMaxTrades", this.maxTrades);
		compound.method_10569("TradeGlobalCount", this.globalTradeCount);
		compound.method_10569("TradeCooldownType", this.cooldownType);
		compound.method_10569("TradeCooldownValue", this.cooldownValue);

		// Each map entry becomes its own compound holding the UUID and its value, and both lists
		// are rebuilt on every save.
		class_2499 listCounts = new class_2499();
		for (Map.Entry<UUID, Integer> entry : playerTradeCounts.entrySet())
		{
			class_2487 item = new class_2487();
			item.method_25927("UUID", entry.getKey());
			item.method_10569("Count", entry.getValue());
			listCounts.add(item);
		}
		compound.method_10566("TradePlayerCounts", listCounts);

		class_2499 listTimes = new class_2499();
		for (Map.Entry<UUID, Long> entry : playerLastTradeTimes.entrySet())
		{
			class_2487 item = new class_2487();
			item.method_25927("UUID", entry.getKey());
			item.method_10544("Time", entry.getValue());
			listTimes.add(item);
		}
		compound.method_10566("TradePlayerTimes", listTimes);

		return compound;
	}

	@Override
	public void load(class_2487 compound)
	{
		if (compound.method_10545("TradeRequiredSpecies")) this.requiredSpecies = compound.method_10558("TradeRequiredSpecies");
		if (compound.method_10545("TradeRequiredForm")) this.requiredForm = compound.method_10558("TradeRequiredForm");
		// Absent string and compound keys keep the current field values. The booleans and ints
		// below read as false or 0 when absent, except maxTrades, which falls back to 1.
		if (compound.method_10545("TradeGivePokemon")) this.givePokemonNbt = compound.method_10562("TradeGivePokemon");
		if (compound.method_10545("TradeExtraItems")) this.extraItemsRequired.setFromNBT(npc.method_56673(), compound.method_10562("TradeExtraItems"));

		this.limitEnabled = compound.method_10577("TradeLimitEnabled");
		this.limitGlobal = compound.method_10577("TradeLimitGlobal");
		if (compound.method_10545("TradeMaxTrades"))
		{
			this.maxTrades = compound.method_10550("TradeMaxTrades");
		}
		else
		{
			this.maxTrades = 1;
		}
		this.globalTradeCount = compound.method_10550("TradeGlobalCount");

		this.cooldownType = compound.method_10550("TradeCooldownType");
		this.cooldownValue = compound.method_10550("TradeCooldownValue");

		// Clearing first makes a load replace the maps rather than merge into them.
		playerTradeCounts.clear();
		if (compound.method_10545("TradePlayerCounts"))
		{
			class_2499 list = compound.method_10554("TradePlayerCounts", 10);
			for (int i = 0; i < list.size(); i++)
			{
				class_2487 item = list.method_10602(i);
				// An entry that throws while being read is skipped, so one bad entry does not
				// abort the rest of the load.
				try
				{
					UUID uuid = item.method_25926("UUID");
					int count = item.method_10550("Count");
					playerTradeCounts.put(uuid, count);
				}
				catch (Exception ignored) {}
			}
		}

		playerLastTradeTimes.clear();
		if (compound.method_10545("TradePlayerTimes"))
		{
			class_2499 list = compound.method_10554("TradePlayerTimes", 10);
			for (int i = 0; i < list.size(); i++)
			{
				class_2487 item = list.method_10602(i);
				try
				{
					UUID uuid = item.method_25926("UUID");
					long time = item.method_10537("Time");
					playerLastTradeTimes.put(uuid, time);
				}
				catch (Exception ignored) {}
			}
		}
	}

	@Override
	public void interact(class_1657 player)
	{
		// The check runs before the NPC speaks, so nothing is said when neither helper is enabled.
		if (!Enabled())
		{
			return;
		}

		npc.say(player, npc.advanced.getInteractLine());
		EspiUtilServer.sendOpenGui(player, EnumGuiType.PlayerPokemonTrader, npc);
	}

	@Override
	public int getType()
	{
		return 8;
	}

	public static boolean Enabled()
	{
		return CobblemonHelper.Enabled || PixelmonHelper.Enabled;
	}

	/**
	 * For each non-empty required stack, counts from all matching player stacks are summed. For
	 * example, a need of 3 is met by stacks of 1 and 2. The needs of every slot holding the same
	 * item are added together, since consumeRequiredItems takes each of them.
	 */
	public boolean hasRequiredItems(class_1657 player)
	{
		for (int i = 0; i < this.extraItemsRequired.method_5439(); i++)
		{
			class_1799 stack = this.extraItemsRequired.method_5438(i);
			if (!stack.method_7960())
			{
				int count = 0;
				for (class_1799 playerStack : player.method_31548().field_7547)
				{
					if (class_1799.method_31577(stack, playerStack))
					{
						count += playerStack.method_7947();
					}
				}
				// The need is summed over every slot holding the same item. Example: slots hold 2
				// and 3 of one item and the player carries 4 in total, so count is 4, needed is 5,
				// and the method returns false.
				int needed = 0;
				for (int k = 0; k < this.extraItemsRequired.method_5439(); k++)
				{
					if (class_1799.method_31577(stack, this.extraItemsRequired.method_5438(k)))
					{
						needed += this.extraItemsRequired.method_5438(k).method_7947();
					}
				}
				if (count < needed)
				{
					return false;
				}
			}
		}
		return true;
	}

	public void consumeRequiredItems(class_1657 player)
	{
		for (int i = 0; i < this.extraItemsRequired.method_5439(); i++)
		{
			class_1799 stack = this.extraItemsRequired.method_5438(i);
			if (!stack.method_7960())
			{
				// Player stacks are taken in inventory order. A stack with enough is shrunk and
				// the search stops; a smaller one is subtracted from toRemove and replaced with
				// the empty stack. Example: need 5, stacks of 2 then 4: the first is emptied,
				// leaving 3, and the second shrinks to 1.
				int toRemove = stack.method_7947();
				for (int j = 0; j < player.method_31548().field_7547.size(); j++)
				{
					class_1799 playerStack = player.method_31548().field_7547.get(j);
					if (class_1799.method_31577(stack, playerStack))
					{
						if (playerStack.method_7947() >= toRemove)
						{
							playerStack.method_7934(toRemove);
							break;
						}
						else
						{
							toRemove -= playerStack.method_7947();
							player.method_31548().field_7547.set(j, class_1799.field_8037);
						}
					}
				}
			}
		}
	}
}
