// Stand-in for Fabric API ExtendedScreenHandlerType: host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** A menu type whose opening sends data (encoded with its codec) to the client, which makes its menu from it. */
public class ExtendedScreenHandlerType<T extends class_1703, D> extends class_3917<T> {
    private final ExtendedFactory<T, D> factory;
    private final class_9139<? super class_9129, D> packetCodec;
    private Object pendingData;
    private boolean pending;

    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, class_9139<? super class_9129, D> packetCodec) {
        super(null, null);
        this.factory = factory;
        this.packetCodec = packetCodec;
    }
    public class_9139<? super class_9129, D> getPacketCodec() { return packetCodec; }
    public T create(int syncId, class_1661 inventory, D data) { return factory.create(syncId, inventory, data); }

    /** Client side: the menu made while the open-screen packet is handled uses that packet's data. */
    public T method_17434(int syncId, class_1661 inventory) {
        if (!pending) throw new UnsupportedOperationException("Use ExtendedScreenHandlerType.create(int, PlayerInventory, D)!");
        return factory.create(syncId, inventory, (D) pendingData);
    }
    /** Host: data of the open-screen packet being handled (null ends it). */
    public void openWith(Object data) { pendingData = data; pending = data != null; }

    @FunctionalInterface
    public interface ExtendedFactory<T extends class_1703, D> {
        T create(int syncId, class_1661 inventory, D data);
    }
}
