package espi.mynpcs.api;

import espi.mynpcs.api.wrapper.BlockWrapper;
import espi.mynpcs.api.wrapper.EntityWrapper;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

/**
 * Entry point of the scripting API: the bus its events are posted on, and wrappers for game
 * objects.
 */
public class NpcAPI {
    private static final NpcAPI INSTANCE = new NpcAPI();
    private final IEventBus events = BusBuilder.builder().build();

    public static NpcAPI Instance() { return INSTANCE; }

    public IEventBus events() { return events; }

    public BlockWrapper getIBlock(class_1937 world, class_2338 pos) { return new BlockWrapper(world, pos); }

    public EntityWrapper getIEntity(class_1297 entity) { return new EntityWrapper(entity); }
}
