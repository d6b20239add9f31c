/*
 * Base for network payloads: the static handle passes a packet to one shared client handler, or
 * drops it when none has been set, while executeHandle runs the subclass's own handle logic.
 */
package espi.mynpcs.shared.common;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_8710;

public abstract class PacketBasic implements class_8710 {
	public class_1657 player;

	private static Consumer<PacketBasic> clientHandler = null;

	public static void setClientHandler(Consumer<PacketBasic> handler) {
		clientHandler = handler;
	}

	public static void handle(PacketBasic msg) {
		if (clientHandler != null) {
			clientHandler.accept(msg);
		}
	}

	// Payload id is derived from the lower-cased simple class name
	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		// For example, a subclass named PacketFoo gets the id mynpcs:packetfoo, so two subclasses
		// whose simple names differ only by case get the same id.
		return new class_8710.class_9154<>(class_2960.method_60654("mynpcs:" + this.getClass().getSimpleName().toLowerCase(Locale.ROOT)));
	}

	public final void executeHandle() {
		handle();
	}

	protected abstract void handle();
}
