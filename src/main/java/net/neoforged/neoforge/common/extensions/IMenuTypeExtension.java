package net.neoforged.neoforge.common.extensions;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.IContainerFactory;

public interface IMenuTypeExtension {
    /**
     * Builds Fabric's extended screen handler type through reflection when it is present,
     * otherwise falls back to a plain menu type created from its two-argument constructor.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T extends class_1703> class_3917<T> create(IContainerFactory<T> factory) {
        try {
            // Loading by name avoids a compile-time Fabric dependency, and if the class is absent
            // a ClassNotFoundException sends control to the fallback.
            Class<?> extendedTypeClass = Class.forName("net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType");
            Class<?> extendedFactoryClass = Class.forName("net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType$ExtendedFactory");

            // Every call on this proxy forwards its first three arguments to factory.create as an
            // Integer, a class_1661 and a class_9129.
            Object factoryProxy = Proxy.newProxyInstance(
                    extendedFactoryClass.getClassLoader(),
                    new Class<?>[]{extendedFactoryClass},
                    (proxy, method, args) -> factory.create((Integer) args[0], (class_1661) args[1], (class_9129) args[2])
            );

            Object codecProxy = Proxy.newProxyInstance(
                    class_9139.class.getClassLoader(),
                    new Class<?>[]{class_9139.class},
                    (proxy, method, args) -> {
                        // Decode reads the rest of in into a new class_9129 that keeps the
                        // method_56349 value of in, so in is left fully read.
                        if ("decode".equals(method.getName())) {
                            class_9129 in = (class_9129) args[0];
                            return new class_9129(in.readBytes(in.readableBytes()), in.method_56349());
                        }
                        // Encode writes a copy of the source buffer into out and returns nothing.
                        if ("encode".equals(method.getName())) {
                            class_9129 out = (class_9129) args[0];
                            class_9129 in = (class_9129) args[1];
                            out.method_52975(in.copy());
                            return null;
                        }
                        return null;
                    }
            );

            // This needs a public constructor that takes exactly the factory and codec types, in
            // that order.
            Constructor<?> c = extendedTypeClass.getConstructor(extendedFactoryClass, class_9139.class);
            return (class_3917<T>) c.newInstance(factoryProxy, codecProxy);

        } catch (ClassNotFoundException e) {
            // Not Fabric
        } catch (Throwable t) {
            // Any other reflection failure is printed, and then the plain menu type fallback is
            // tried.
            t.printStackTrace();
        }

        try {
            Constructor<?>[] constructors = class_3917.class.getDeclaredConstructors();
            for (Constructor<?> c : constructors) {
                // The first declared constructor with two parameters is used, whatever those
                // parameter types are. It gets a supplier that calls the factory without extra
                // data, and the default feature flags.
                if (c.getParameterCount() == 2) {
                    c.setAccessible(true);
                    return (class_3917<T>) c.newInstance(
                            (class_3917.class_3918<T>) (windowId, inventory) -> factory.create(windowId, inventory, null),
                            class_7701.field_40183);
                }
            }
            // The result is null when no two-argument constructor exists or when calling it
            // throws; the error is printed.
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
