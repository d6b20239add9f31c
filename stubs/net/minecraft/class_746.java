// Stand-in for Minecraft 1.21.1 ClientPlayerEntity (yarn: client.network.ClientPlayerEntity): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    protected final class_310 field_3937;
    /** Host record: what the client player's chat showed. */
    public final java.util.List<class_2561> messages = new java.util.ArrayList<>();

    public class_746(class_310 client, class_638 world, GameProfile profile) {
        super(world, profile);
        this.field_3937 = client;
    }
    public void method_43496(class_2561 message) { messages.add(message); }
    /** closeHandledScreen: tells the server (its menu closes there), then closes the screen here. */
    public void method_7346() {
        class_3244 connection = field_3937.connection;
        if (connection != null) connection.field_14140.method_5682().execute(connection.field_14140::method_14247);
        field_7512 = field_7498;
        field_3937.method_1507(null);
    }
}
