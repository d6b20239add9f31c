// Stand-in for Minecraft 1.21.1 BlockItem (yarn: item.BlockItem): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
        field_8003.put(block, this);
    }
    public String method_7876() { return block.method_9539(); }
    public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

    public class_1269 method_7712(class_1750 ctx) {
        if (!ctx.method_7716()) return class_1269.field_5814;
        class_2680 state = method_7707(ctx);
        if (state == null || !method_7708(ctx, state)) return class_1269.field_5814;
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_1657 player = ctx.method_8036();
        class_1799 stack = ctx.method_8041();
        block.method_9567(world, pos, state, player, stack);
        if (player == null || !player.method_7337()) stack.method_7934(1);
        return class_1269.field_5812;
    }
    /**
     * No survival or collision check happens here, unlike Minecraft, which rejects such states
     * before placing.
     */
    protected class_2680 method_7707(class_1750 ctx) { return block.method_9605(ctx); }
    protected boolean method_7708(class_1750 ctx, class_2680 state) { return ctx.method_8045().method_8652(ctx.method_8037(), state, 11); }
}
