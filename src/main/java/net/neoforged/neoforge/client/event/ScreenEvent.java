/*
 * Screen event that always returns null from getScreen; InitScreen.Post and Init.Post each offer
 * addListener with an empty body, so a listener passed to either is not kept anywhere.
 */
package net.neoforged.neoforge.client.event;

import net.minecraft.class_364;
import net.minecraft.class_437;
import net.neoforged.bus.api.Event;

public class ScreenEvent extends Event {
    public class_437 getScreen() { return null; }
    public static class InitScreen extends ScreenEvent {
        public static class Post extends InitScreen {
            public void addListener(class_364 listener) {}
        }
    }
    public static class Init extends ScreenEvent {
        public static class Post extends Init {
            public void addListener(class_364 listener) {}
        }
    }
}
