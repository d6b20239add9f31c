/*
 * Teaches a Pokémon a move offered by the NPC's move tutor role, after checking that the required
 * mods are present, that the chosen offer exists and that the player can pay. A non-negative
 * partySlot picks a party member whose species matches and takes the offer from that species'
 * list. A negative partySlot uses the general list and the first Pokémon. Payment is taken only
 * after a successful teach, as CobbleDollars or as items removed from the inventory.
 */
package espi.mynpcs.packets.server;

import espi.mynpcs.controllers.CobbleDollarsHelper;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.TMCraftHelper;
import espi.mynpcs.packets.PacketServerBasic;
import espi.mynpcs.roles.RoleMoveTutor;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;

public class SPacketMoveTutorLearn extends PacketServerBasic {

	/**
	 * Slot de Pokémon en la party (negativo = primer Pokémon).
	 */
	private int partySlot;
	/**
	 * Índice del movimiento en la lista de ofertas.
	 */
	private int moveIndex;

	public SPacketMoveTutorLearn() {}

	public SPacketMoveTutorLearn(int partySlot, int moveIndex) {
		this.partySlot = partySlot;
		this.moveIndex = moveIndex;
	}

	@Override
	public boolean toolAllowed(class_1799 item) { return true; }

	@Override
	public boolean requiresNpc() { return true; }

	public static void encode(SPacketMoveTutorLearn msg, class_2540 buf) {
		buf.method_53002(msg.partySlot);
		buf.method_53002(msg.moveIndex);
	}

	public static SPacketMoveTutorLearn decode(class_2540 buf) {
		return new SPacketMoveTutorLearn(buf.readInt(), buf.readInt());
	}

	@Override
	protected void handle() {
		if (!(npc.role instanceof RoleMoveTutor)) return;
		RoleMoveTutor role = (RoleMoveTutor) npc.role;

		// ── Verificar requisitos ─────────────────────────────────────────
		if (!CobblemonHelper.Enabled || !TMCraftHelper.Enabled) {
			player.method_43496(class_2561.method_43471("msg.movetutor.requires_mods")
					.method_27692(class_124.field_1061));
			return;
		}

		// ── Obtener la oferta ────────────────────────────────────────────
		RoleMoveTutor.TutorOffer offer;
		// The slot is accepted only if getMatchingSpecies lists it, so a client cannot name a slot
		// the tutor does not serve. moveIndex is then checked against that species' own offers.
		if (partySlot >= 0) {
			// Validar que el slot proviene de una oferta válida
			List<RoleMoveTutor.SpeciesMatch> matches = role.getMatchingSpecies(player);
			RoleMoveTutor.SpeciesOffer speciesOffer = null;
			for (RoleMoveTutor.SpeciesMatch match : matches) {
				if (match.partySlot == partySlot) {
					speciesOffer = match.offer;
					break;
				}
			}
			if (speciesOffer == null) return;
			List<RoleMoveTutor.TutorOffer> offers = role.getEffectiveOffersForSpecies(speciesOffer);
			if (moveIndex < 0 || moveIndex >= offers.size()) return;
			offer = offers.get(moveIndex);
		} else {
			List<RoleMoveTutor.TutorOffer> offers = role.getEffectiveOffers();
			// With a negative slot the index is checked against the general offers, so 3 offers
			// accept indexes 0 to 2 only.
			if (moveIndex < 0 || moveIndex >= offers.size()) return;
			offer = offers.get(moveIndex);
		}
		if (offer == null || offer.move.isEmpty()) return;

		// The translation key is built from the lower-cased move name, so a move Thunderbolt gives
		// cobblemon.move.thunderbolt.
		class_2561 moveName = class_2561.method_43471("cobblemon.move." + offer.move.toLowerCase(Locale.ROOT));

		// ── Verificar costo ──────────────────────────────────────────────
		if (offer.costMode == 1) {
			// Modo CobbleDollars
			if (!CobbleDollarsHelper.Enabled) {
				player.method_43496(class_2561.method_43471("msg.movetutor.requires_cobbledollars")
						.method_27692(class_124.field_1061));
				return;
			}
			// Money is only compared here and is charged after a successful teach.
			if (CobbleDollarsHelper.getBalance(player) < offer.costMoney) {
				player.method_43496(class_2561.method_43469("msg.movetutor.not_enough_money", offer.costMoney)
						.method_27692(class_124.field_1061));
				return;
			}
		} else {
			// Modo items
			if (offer.costItems.isEmpty() || !hasItems(offer)) {
				// Also reached when the offer lists no items, so an item offer with an empty cost
				// is never taught.
				player.method_43496(class_2561.method_43471("msg.movetutor.missing_items")
						.method_27692(class_124.field_1061));
				return;
			}
		}

		// ── Enseñar movimiento ───────────────────────────────────────────
		CobblemonHelper.MoveTeachResult result = partySlot >= 0
				? CobblemonHelper.teachMoveToPartySlot(player, partySlot, offer.move)
				: CobblemonHelper.teachMoveToFirstPokemon(player, offer.move);

		// Cost is charged for both success results. Every other result, unknown ones included
		// through default, leaves payment untouched and sends a red message.
		switch (result) {
			case SUCCESS:
			case SUCCESS_BENCHED:
				// Cobrar costo
				if (offer.costMode == 1) {
					CobbleDollarsHelper.removeBalance(player, offer.costMoney);
				} else {
					consumeItems(offer);
				}
				if (result == CobblemonHelper.MoveTeachResult.SUCCESS_BENCHED) {
					player.method_43496(class_2561.method_43469("msg.movetutor.learned_benched", moveName)
							.method_27692(class_124.field_1060));
				} else {
					player.method_43496(class_2561.method_43469("msg.movetutor.learned", moveName)
							.method_27692(class_124.field_1060));
				}
				break;
			case NO_PARTY:
				player.method_43496(class_2561.method_43471("msg.movetutor.no_party")
						.method_27692(class_124.field_1061));
				break;
			case ALREADY_KNOWS:
				player.method_43496(class_2561.method_43471("msg.movetutor.already_knows")
						.method_27692(class_124.field_1061));
				break;
			case NOT_ELIGIBLE:
				player.method_43496(class_2561.method_43471("msg.movetutor.not_eligible")
						.method_27692(class_124.field_1061));
				break;
			default:
				player.method_43496(class_2561.method_43471("msg.movetutor.error")
						.method_27692(class_124.field_1061));
				break;
		}
	}

	private boolean hasItems(RoleMoveTutor.TutorOffer offer) {
		for (class_1799 required : offer.costItems) {
			if (!hasItem(required)) return false;
		}
		return true;
	}

	/**
	 * Adds up the counts of every main-inventory stack that method_31577 matches against the
	 * required stack, so a cost of 10 held as 6 and 4 in two slots passes. An empty required stack
	 * always fails.
	 */
	private boolean hasItem(class_1799 required) {
		if (required.method_7960()) return false;
		int count = 0;
		for (class_1799 stack : player.method_31548().field_7547) {
			if (class_1799.method_31577(stack, required)) {
				count += stack.method_7947();
			}
		}
		return count >= required.method_7947();
	}

	private void consumeItems(RoleMoveTutor.TutorOffer offer) {
		for (class_1799 required : offer.costItems) {
			consumeItem(required);
		}
	}

	/**
	 * Shrinks matching stacks in inventory order until the required count is gone. For 10 from
	 * stacks of 6 and 8, it takes all 6 and then 4, leaving 4.
	 */
	private void consumeItem(class_1799 required) {
		if (required.method_7960()) return;
		int toRemove = required.method_7947();
		for (class_1799 stack : player.method_31548().field_7547) {
			if (toRemove <= 0) break;
			if (class_1799.method_31577(stack, required)) {
				int shrinkBy = Math.min(toRemove, stack.method_7947());
				stack.method_7934(shrinkBy);
				toRemove -= shrinkBy;
			}
		}
	}
}
