// Stand-in for Minecraft 1.21.1 ItemPlacementContext (yarn: item.ItemPlacementContext): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;

    public class_1750(class_1838 ctx) {
        super(ctx.method_8045(), ctx.method_8036(), ctx.method_20287(), ctx.method_8041(), ctx.method_30344());
        class_2338 hitPos = ctx.method_8037();
        placePos = ctx.method_8045().method_8320(hitPos).method_45474() ? hitPos : hitPos.method_10093(ctx.method_8038());
    }
    public class_2338 method_8037() { return placePos; }
    public boolean method_7716() { return method_8045().method_8320(placePos).method_45474(); }
}
