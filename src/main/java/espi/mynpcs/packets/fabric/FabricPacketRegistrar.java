/*
 * Registers payload types and receivers with Fabric's networking API, finding classes and methods
 * by name at run time so this code loads even when they are absent. toServer puts the codec in the
 * C2S registry and installs a java.lang.reflect.Proxy receiver that takes out the payload and
 * player and hands them to the Handler. toClient does the same on the S2C side through
 * registerClientReceiver. Any failure while resolving or invoking is swallowed, and the payload
 * stays unregistered.
 */
package espi.mynpcs.packets.fabric;

import espi.mynpcs.packets.IPacketRegistrar;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Implementación de IPacketRegistrar para Fabric.
 * Usa PayloadTypeRegistry / ServerPlayNetworking / ClientPlayNetworking mediante reflexión defensiva.
 */
public final class FabricPacketRegistrar implements IPacketRegistrar {

    /**
     * Returns the first public method, inherited ones included, whose name and parameter count
     * match. Overloads with the same count are not told apart, so which one wins follows the order
     * of getMethods.
     */
    private static Method findMethod(Class<?> clazz, String name, int paramCount)
            throws NoSuchMethodException {
        for (Method m : clazz.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == paramCount) {
                return m;
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name + " (paramCount=" + paramCount + ")");
    }

    @Override
    public <MSG extends class_8710> void toServer(
            class_8710.class_9154<MSG> type,
            class_9139<class_2540, MSG> codec,
            Handler<MSG> handler) {

        try {
            // 1) Registrar payload C2S
            Class<?> registryClass = Class.forName("net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry");
            // playC2S is static, so it is invoked with a null target, and register is then looked
            // up on the registry object it returns.
            Object c2sRegistry = findMethod(registryClass, "playC2S", 0).invoke(null);
            findMethod(c2sRegistry.getClass(), "register", 2).invoke(c2sRegistry, type, codec);

            // 2) Receiver servidor con contexto correcto
            Class<?> serverNetClass = Class.forName("net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking");
            Class<?> receiverClass = Class.forName(
                    "net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking$PlayPayloadHandler");
            // The context type is taken from the second parameter of receive instead of being
            // named, and player is then looked up on that type.
            Class<?> serverContextInterface = findMethod(receiverClass, "receive", 2).getParameterTypes()[1];
            Method serverPlayerMethod = findMethod(serverContextInterface, "player", 0);

            Object receiverProxy = Proxy.newProxyInstance(
                    receiverClass.getClassLoader(),
                    new Class<?>[]{receiverClass},
                    (proxy, method, args) -> {
                        // Only a receive call carrying both the payload and the context is
                        // forwarded, and the payload is cast unchecked to MSG.
                        if ("receive".equals(method.getName()) && args != null && args.length >= 2) {
                            MSG payload = (MSG) args[0];
                            Object context = args[1];
                            class_3222 player = (class_3222) serverPlayerMethod.invoke(context);
                            // When the player and its method_5682() result are non-null, the
                            // handler is queued through that object's execute. Otherwise it runs
                            // at once on the calling thread, possibly with a null player.
                            if (player != null && player.method_5682() != null) {
                                // Forzar handle en thread principal del servidor
                                player.method_5682().execute(() ->
                                        handler.handle(payload, () -> player));
                            } else {
                                handler.handle(payload, () -> player);
                            }
                        }
                        return null;
                    }
            );
            // registerGlobalReceiver is static and takes the type and the proxy. If this call
            // fails after register succeeded, the codec stays registered with no receiver.
            findMethod(serverNetClass, "registerGlobalReceiver", 2).invoke(null, type, receiverProxy);
        } catch (Throwable ignored) {
            // Si el loader impide resolver la API, el paquete queda inactivo pero sin romper load.
        }
    }

    @Override
    public <MSG extends class_8710> void toClient(
            class_8710.class_9154<MSG> type,
            class_9139<class_2540, MSG> codec,
            Handler<MSG> handler) {

        try {
            // 1) Registrar payload S2C
            Class<?> registryClass = Class.forName("net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry");
            Object s2cRegistry = findMethod(registryClass, "playS2C", 0).invoke(null);
            findMethod(s2cRegistry.getClass(), "register", 2).invoke(s2cRegistry, type, codec);

            // 2) Receiver cliente con contexto correcto
            registerClientReceiver(type, handler);
        } catch (Throwable ignored) {
            // Si la API no se puede resolver, se ignora.
        }
    }

    /**
     * Resolves the client classes on its own and catches everything itself, so a missing client
     * side fails only here and never reaches the catch in toClient.
     */
    private <MSG extends class_8710> void registerClientReceiver(
            class_8710.class_9154<MSG> type,
            Handler<MSG> handler) {

        try {
            Class<?> clientNetClass = Class.forName("net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking");
            Class<?> receiverClass = Class.forName(
                    "net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking$PlayPayloadHandler");
            Class<?> clientContextInterface = findMethod(receiverClass, "receive", 2).getParameterTypes()[1];
            Method clientMethod = findMethod(clientContextInterface, "client", 0);
            Method clientPlayerMethod = findMethod(clientContextInterface, "player", 0);

            Object receiverProxy = Proxy.newProxyInstance(
                    receiverClass.getClassLoader(),
                    new Class<?>[]{receiverClass},
                    (proxy, method, args) -> {
                        if ("receive".equals(method.getName()) && args != null && args.length >= 2) {
                            MSG payload = (MSG) args[0];
                            Object context = args[1];
                            // The client and the player are read from the context when the packet
                            // arrives. The handler is then submitted through the client's
                            // one-argument execute, found by name, and the Context lambda returns
                            // the player captured at that moment.
                            Object client = clientMethod.invoke(context);
                            Object playerObj = clientPlayerMethod.invoke(context);
                            findMethod(client.getClass(), "execute", 1).invoke(client, (Runnable) () ->
                                    handler.handle(payload, () -> (class_1657) playerObj));
                        }
                        return null;
                    }
            );
            findMethod(clientNetClass, "registerGlobalReceiver", 2).invoke(null, type, receiverProxy);
        } catch (Throwable ignored) {
            // En entornos sin clases cliente (servidor dedicado) el receiver no se registra.
        }
    }
}
