package espi.mynpcs.roles;

import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.constants.EnumGuiType;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.TMCraftHelper;
import espi.mynpcs.entity.EntityNPCInterface;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_7225;

/**
 * "Move Tutor" NPC role: teaches Pokemon moves for a cost (items/money).
 *
 * Three modes:
 *  - MANUAL: operator manually picks up to SLOTS moves, each with a cost.
 *  - RANDOM: the NPC picks a random set of moves from the teachable move
 *    pool, optionally on a 12-h rotation.  Operator sets per-category tiers
 *    instead of per-move costs (Low / Mid / High / Status).
 *  - SPECIES: per-species entries, each with random or manual moves.
 */
public class RoleMoveTutor extends RoleInterface
{
	public static final int SLOTS = 6;

	/**
	 * 12 h × 3,600,000 ms per hour = 43,200,000 ms.
	 */
	public static final long ROTATION_INTERVAL_MS = 43_200_000L; // 12 hours

	// Mode constants
	public static final int MODE_MANUAL = 0;
	public static final int MODE_RANDOM = 1;
	public static final int MODE_SPECIES = 2;

	public static final int MAX_SPECIES = 10;
	public static final int SPECIES_MANUAL_MOVES = 4;

	// Rotation mode constants
	public static final int ROTATION_FIXED = 0; // never auto-rotate
	public static final int ROTATION_12H  = 1;   // rotate every 12 hours

	// Tier constants (used in RANDOM mode)
	public static final int TIER_LOW    = 0;
	public static final int TIER_MID    = 1;
	public static final int TIER_HIGH   = 2;
	public static final int TIER_STATUS = 3;

	/**
	 * A single tutor offer — the move ID and the cost to teach it.
	 * As a tier config only `costMode`, `costItems`, and `costMoney` are used
	 * (the move itself is chosen dynamically).
	 */
	public static class TutorOffer
	{
		public String move = "";             // specific move ID
		public int costMode = 0;
		public List<class_1799> costItems = new java.util.ArrayList<>();
		public long costMoney = 0;

		/**
		 * Empty cost stacks are not written, so a reloaded costItems list can be shorter than the
		 * one saved.
		 */
		class_2487 save(class_2487 tag, class_7225.class_7874 provider)
		{
			tag.method_10582("Move", move);
			tag.method_10569("CostMode", costMode);

			class_2499 items = new class_2499();
			for (class_1799 s : costItems)
			{
				if (!s.method_7960())
					items.add(s.method_57376(provider, new class_2487()));
			}
			tag.method_10566("CostItems", items);
			tag.method_10544("CostMoney", costMoney);

			return tag;
		}

		/**
		 * Type 10 selects compound entries. A stack that fails to parse is dropped silently rather
		 * than failing the load.
		 */
		void load(class_2487 tag, class_7225.class_7874 provider)
		{
			move = tag.method_10558("Move");
			costMode = tag.method_10550("CostMode");

			costItems = new java.util.ArrayList<>();
			if (tag.method_10545("CostItems"))
			{
				class_2499 items = tag.method_10554("CostItems", 10);
				for (int i = 0; i < items.size(); ++i)
				{
					class_1799.method_57360(provider, items.method_10602(i))
							.ifPresent(costItems::add);
				}
			}
			costMoney = tag.method_10537("CostMoney");
		}

		/**
		 * A fresh TutorOffer, so setting move on the result leaves the shared tier config
		 * untouched.
		 */
		TutorOffer copy()
		{
			TutorOffer c = new TutorOffer();
			c.move = this.move;
			c.costMode = this.costMode;
			for (class_1799 s : costItems)
				c.costItems.add(s.method_7972());
			c.costMoney = this.costMoney;
			return c;
		}
	}

	/**
	 * Per-species offer entry. Each selected species can learn a random set
	 * from its own species pool or a manually curated list.
	 */
	public static class SpeciesOffer
	{
		public String species = "";
		public boolean useRandom = true;
		/**
		 * Always four entries, each filled by the constructor and again by load.
		 */
		public TutorOffer[] manualMoves = new TutorOffer[SPECIES_MANUAL_MOVES];
		public java.util.List<String> currentMoves = new java.util.ArrayList<>();

		public SpeciesOffer()
		{
			for (int i = 0; i < SPECIES_MANUAL_MOVES; ++i)
				manualMoves[i] = new TutorOffer();
		}

		class_2487 save(class_2487 tag, class_7225.class_7874 provider)
		{
			tag.method_10582("Species", species);
			tag.method_10556("UseRandom", useRandom);

			class_2499 manual = new class_2499();
			for (TutorOffer o : manualMoves)
				manual.add(o.save(new class_2487(), provider));
			tag.method_10566("ManualMoves", manual);

			class_2499 current = new class_2499();
			for (String m : currentMoves)
				current.add(class_2519.method_23256(m));
			tag.method_10566("CurrentMoves", current);
			return tag;
		}

		void load(class_2487 tag, class_7225.class_7874 provider)
		{
			species = tag.method_10558("Species");
			useRandom = tag.method_10577("UseRandom");
			// Slots are reset first, so a missing or short list leaves blank offers. Entries
			// beyond four are ignored.
			for (int i = 0; i < SPECIES_MANUAL_MOVES; ++i)
				manualMoves[i] = new TutorOffer();
			if (tag.method_10545("ManualMoves"))
			{
				class_2499 manual = tag.method_10554("ManualMoves", 10);
				for (int i = 0; i < Math.min(SPECIES_MANUAL_MOVES, manual.size()); ++i)
					manualMoves[i].load(manual.method_10602(i), provider);
			}
			currentMoves.clear();
			if (tag.method_10545("CurrentMoves"))
			{
				// Type 8 selects string entries.
				class_2499 current = tag.method_10554("CurrentMoves", 8);
				for (int i = 0; i < current.size(); ++i)
					currentMoves.add(current.method_10608(i));
			}
		}
	}

	/** Manual-mode offers. */
	public TutorOffer[] offers = new TutorOffer[SLOTS];

	/** Mode: 0 = manual, 1 = random-tier, 2 = species. */
	public int mode = MODE_MANUAL;

	/** Rotation mode: 0 = fixed (no auto-rotation), 1 = 12h auto-rotation. */
	public int rotationMode = ROTATION_FIXED;

	/** Number of random moves shown (1-6, default 4). Same for Random and Species modes. */
	public int randomMoveCount = 4;

	// ── Random mode fields ────────────────────────────────────────────────

	/** Current random move IDs (regenerated on rotation). */
	public java.util.List<String> currentRandomMoves = new java.util.ArrayList<>();

	/** Timestamp (epoch ms) of the last rotation. */
	public long lastRotationTime = 0L;

	/** Tier config: normal tiers indexed by TIER_LOW..TIER_STATUS */
	public TutorOffer[] normalTiers = new TutorOffer[4];

	/** Tier config: special tiers indexed by TIER_LOW..TIER_STATUS */
	public TutorOffer[] specialTiers = new TutorOffer[4];

	/** Species mode offers. */
	public SpeciesOffer[] speciesOffers = new SpeciesOffer[MAX_SPECIES];

	/**
	 * Every array slot is filled here, so save and the lookups can index without null checks.
	 */
	public RoleMoveTutor(EntityNPCInterface npc)
	{
		super(npc);
		for (int i = 0; i < SLOTS; ++i)
			offers[i] = new TutorOffer();
		for (int i = 0; i < 4; ++i)
		{
			normalTiers[i] = new TutorOffer();
			specialTiers[i] = new TutorOffer();
		}
		for (int i = 0; i < MAX_SPECIES; ++i)
			speciesOffers[i] = new SpeciesOffer();
	}

	/**
	 * All slots are written, including blank ones, so load can restore them by position.
	 */
	@Override
	public class_2487 save(class_2487 compound)
	{
		class_7225.class_7874 provider = npc.method_56673();
		class_2499 list = new class_2499();
		for (TutorOffer o : offers)
			list.add(o.save(new class_2487(), provider));
		compound.method_10566("TutorOffers", list);
		compound.method_10569("TutorMode", mode);
		compound.method_10569("TutorRotationMode", rotationMode);
		compound.method_10569("TutorRandomCount", randomMoveCount);
		compound.method_10544("TutorLastRotation", lastRotationTime);

		// Save current random moves
		class_2499 randomList = new class_2499();
		for (String move : currentRandomMoves)
			randomList.add(class_2519.method_23256(move));
		compound.method_10566("TutorCurrentRandom", randomList);

		// Save tier config
		class_2499 normalTierList = new class_2499();
		for (TutorOffer t : normalTiers)
			normalTierList.add(t.save(new class_2487(), provider));
		compound.method_10566("TutorNormalTiers", normalTierList);

		class_2499 specialTierList = new class_2499();
		for (TutorOffer t : specialTiers)
			specialTierList.add(t.save(new class_2487(), provider));
		compound.method_10566("TutorSpecialTiers", specialTierList);

		class_2499 speciesList = new class_2499();
		for (SpeciesOffer o : speciesOffers)
			speciesList.add(o.save(new class_2487(), provider));
		compound.method_10566("TutorSpeciesOffers", speciesList);

		return compound;
	}

	@Override
	public void load(class_2487 compound)
	{
		class_7225.class_7874 provider = npc.method_56673();
		// Slots are reset before reading, and a stored list longer than SLOTS is cut to SLOTS.
		for (int i = 0; i < SLOTS; ++i)
			offers[i] = new TutorOffer();

		if (compound.method_10545("TutorOffers"))
		{
			class_2499 list = compound.method_10554("TutorOffers", 10);
			for (int i = 0; i < Math.min(SLOTS, list.size()); ++i)
				offers[i].load(list.method_10602(i), provider);
		}

		mode = compound.method_10550("TutorMode");
		rotationMode = compound.method_10550("TutorRotationMode");

		// New rotation/count fields default
		randomMoveCount = compound.method_10545("TutorRandomCount") ? compound.method_10550("TutorRandomCount") : 4;
		// A stored count outside 1..6 falls back to 4, the same as an absent key.
		if (randomMoveCount < 1 || randomMoveCount > 6) randomMoveCount = 4;
		lastRotationTime = compound.method_10537("TutorLastRotation");

		// Load current random moves
		currentRandomMoves.clear();
		if (compound.method_10545("TutorCurrentRandom"))
		{
			class_2499 randomList = compound.method_10554("TutorCurrentRandom", 8);
			for (int i = 0; i < randomList.size(); ++i)
				currentRandomMoves.add(randomList.method_10608(i));
		}

		// Load tier config
		for (int i = 0; i < 4; ++i)
		{
			normalTiers[i] = new TutorOffer();
			specialTiers[i] = new TutorOffer();
		}
		if (compound.method_10545("TutorNormalTiers"))
		{
			class_2499 list = compound.method_10554("TutorNormalTiers", 10);
			for (int i = 0; i < Math.min(4, list.size()); ++i)
				normalTiers[i].load(list.method_10602(i), provider);
		}
		if (compound.method_10545("TutorSpecialTiers"))
		{
			class_2499 list = compound.method_10554("TutorSpecialTiers", 10);
			for (int i = 0; i < Math.min(4, list.size()); ++i)
				specialTiers[i].load(list.method_10602(i), provider);
		}

		for (int i = 0; i < MAX_SPECIES; ++i)
			speciesOffers[i] = new SpeciesOffer();

		if (compound.method_10545("TutorSpeciesOffers"))
		{
			class_2499 list = compound.method_10554("TutorSpeciesOffers", 10);
			for (int i = 0; i < Math.min(MAX_SPECIES, list.size()); ++i)
				speciesOffers[i].load(list.method_10602(i), provider);
		}
	}

	@Override
	public void interact(class_1657 player)
	{
		npc.say(player, npc.advanced.getInteractLine());
		// The interact line is spoken before this check, so players hear it even when no GUI
		// opens.
		if (!CobblemonHelper.Enabled || !TMCraftHelper.Enabled)
		{
			return;
		}

		// Refresh offers for the current mode before opening the GUI
		if (mode == MODE_RANDOM)
			ensureRandomOffersCurrent();
		else if (mode == MODE_SPECIES)
			ensureSpeciesOffersCurrent();

		// Offers are refreshed above, so the GUI opens only after any due regeneration.
		EspiUtilServer.sendOpenGui(player, EnumGuiType.PlayerMoveTutor, npc);
	}

	// ── Random-mode logic ─────────────────────────────────────────────────

	/**
	 * Checks whether the random move set needs regeneration (first use or
	 * rotation interval elapsed) and, if so, generates a fresh set.
	 */
	public void ensureRandomOffersCurrent()
	{
		// An empty set is regenerated even in fixed mode. In 12h mode, a rotation at time T makes
		// a call at T + 43,200,000 or later regenerate.
		if (currentRandomMoves.isEmpty())
		{
			// First use — generate immediately
		}
		else if (rotationMode == ROTATION_12H && System.currentTimeMillis() - lastRotationTime >= ROTATION_INTERVAL_MS)
		{
			// 12h rotation due — fall through to regenerate
		}
		else
		{
			// Fixed mode or rotation not yet due — keep current moves
			return;
		}

		// The shuffle works on a private copy, so the helper's list is never reordered.
		java.util.List<String> pool = new java.util.ArrayList<>(TMCraftHelper.getTeachableMoves(TMCraftHelper.Category.ALL));
		java.util.Collections.shuffle(pool);
		currentRandomMoves.clear();
		// With randomMoveCount 4 and a pool of 3, only 3 moves are kept. An empty pool leaves the
		// set empty, so the next call tries again.
		int count = Math.min(randomMoveCount, pool.size());
		for (int i = 0; i < count; ++i)
			currentRandomMoves.add(pool.get(i));
		// The timestamp moves only when a new set was actually drawn.
		lastRotationTime = System.currentTimeMillis();
	}

	/** Regenerate random moves for species entries when empty or when rotation is due. */
	public void ensureSpeciesOffersCurrent()
	{
		// Computed once, before any entry regenerates. The timestamp is shared with random mode.
		boolean rotationDue = rotationMode == ROTATION_12H && System.currentTimeMillis() - lastRotationTime >= ROTATION_INTERVAL_MS;
		boolean changed = false;

		for (SpeciesOffer offer : speciesOffers)
		{
			// Entries with no species, or with manual moves, are never regenerated.
			if (offer.species.isEmpty() || !offer.useRandom)
				continue;
			// If moves are already set, keep them unless rotation is due.
			if (!offer.currentMoves.isEmpty() && !rotationDue)
				continue;
			// Each species draws from its own learnable pool. The list is shuffled as a copy.
			java.util.List<String> pool = new java.util.ArrayList<>(CobblemonHelper.getLearnableMovesForSpecies(offer.species));
			java.util.Collections.shuffle(pool);
			offer.currentMoves.clear();
			int count = Math.min(randomMoveCount, pool.size());
			for (int i = 0; i < count; ++i)
				offer.currentMoves.add(pool.get(i));
			changed = true;
		}

		// The timestamp is updated only if some entry was redrawn, so a due rotation with no
		// eligible entry stays due.
		if (changed)
			lastRotationTime = System.currentTimeMillis();
	}

	/**
	 * Returns the effective offer list for a species entry.
	 * With random moves, the current moves get tier-based costs resolved
	 * into TutorOffer entries; otherwise the non-empty manual moves are returned.
	 */
	public java.util.List<TutorOffer> getEffectiveOffersForSpecies(SpeciesOffer speciesOffer)
	{
		java.util.List<TutorOffer> result = new java.util.ArrayList<>();
		if (speciesOffer.useRandom)
		{
			for (String move : speciesOffer.currentMoves)
			{
				TutorOffer tier = tierFor(move);
				// The tier is copied before setting move, because tiers are shared by every move
				// in the same band.
				TutorOffer effective = tier.copy();
				effective.move = move;
				result.add(effective);
			}
		}
		else
		{
			// Manual offers are returned as the stored objects, not copies, so changes by callers
			// alter the config.
			for (TutorOffer o : speciesOffer.manualMoves)
				if (o != null && !o.move.isEmpty())
					result.add(o);
		}
		return result;
	}

	/** Species match: party slot index plus the matching offer entry. */
	public static class SpeciesMatch
	{
		public final int partySlot;
		public final SpeciesOffer offer;
		public final Object pokemon;

		public SpeciesMatch(int partySlot, SpeciesOffer offer, Object pokemon)
		{
			this.partySlot = partySlot;
			this.offer = offer;
			this.pokemon = pokemon;
		}
	}

	/**
	 * Returns all party Pokemon whose species matches a SpeciesOffer.
	 */
	public java.util.List<SpeciesMatch> getMatchingSpecies(class_1657 player)
	{
		java.util.List<SpeciesMatch> matches = new java.util.ArrayList<>();
		java.util.List<Object> partyList = CobblemonHelper.getPartyList(player);
		for (int i = 0; i < partyList.size(); ++i)
		{
			Object pokemon = partyList.get(i);
			String species = CobblemonHelper.getSpeciesPath(pokemon);
			for (SpeciesOffer offer : speciesOffers)
			{
				// Matching ignores case, and blank entries never match. The first matching entry
				// wins, so each party member yields at most one match.
				if (!offer.species.isEmpty() && offer.species.equalsIgnoreCase(species))
				{
					matches.add(new SpeciesMatch(i, offer, pokemon));
					break;
				}
			}
		}
		return matches;
	}

	/**
	 * Special moves use specialTiers, all others normalTiers. Power ≤ 0 maps to STATUS, 1–40 to
	 * LOW, above 40 up to 70 to MID, and above 70 to HIGH. For example, 40 gives LOW, 40.5 gives
	 * MID, 70 gives MID and 75 gives HIGH.
	 */
	private TutorOffer tierFor(String move)
	{
		boolean special = TMCraftHelper.isSpecialCategory(move);
		TutorOffer[] tiers = special ? specialTiers : normalTiers;

		double power = CobblemonHelper.getMovePower(move);
		int tierIdx;
		if (power <= 0) tierIdx = TIER_STATUS;
		else if (power <= 40) tierIdx = TIER_LOW;
		else if (power <= 70) tierIdx = TIER_MID;
		else tierIdx = TIER_HIGH;

		return tiers[tierIdx];
	}

	/**
	 * Returns the effective offer list for the current mode.
	 * In RANDOM mode returns the current random moves with tier-based costs
	 * resolved into TutorOffer entries.
	 * Otherwise returns the non-empty entries of the offers array.
	 */
	public java.util.List<TutorOffer> getEffectiveOffers()
	{
		java.util.List<TutorOffer> result = new java.util.ArrayList<>();
		if (mode == MODE_RANDOM)
		{
			for (String move : currentRandomMoves)
			{
				TutorOffer tier = tierFor(move);
				TutorOffer offer = tier.copy();
				offer.move = move;
				result.add(offer);
			}
		}
		else
		{
			// Every mode other than RANDOM, SPECIES included, lands here and returns the non-blank
			// manual offers uncopied.
			for (TutorOffer o : offers)
				if (o != null && !o.move.isEmpty())
					result.add(o);
		}
		return result;
	}

	/**
	 * Both helpers must be enabled.
	 */
	public static boolean Enabled()
	{
		return CobblemonHelper.Enabled && TMCraftHelper.Enabled;
	}

	@Override
	public int getType()
	{
		return 10;
	}
}
