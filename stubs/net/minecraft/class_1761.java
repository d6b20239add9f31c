// Stand-in for Minecraft 1.21.1 ItemGroup (yarn: item.ItemGroup): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_7914 entryCollector;
    private List<class_1799> displayStacks = List.of();

    class_1761(class_7914 entries) {
        this.entryCollector = entries;
    }
    /** updateEntries: runs the entry collector and keeps the stacks it added. */
    public void method_47306(class_8128 context) {
        List<class_1799> out = new ArrayList<>();
        entryCollector.accept(context, out::add);
        displayStacks = Collections.unmodifiableList(out);
    }
    public List<class_1799> method_47313() { return displayStacks; }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);
    }
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }
    public record class_8128(Object comp_1251, boolean comp_1252, class_7225.class_7874 comp_1253) {
    }

    /** The host shows no tabs: a tab keeps only its entries, not its name and icon. */
    public static class class_7913 {
        private class_7914 entries = (c, e) -> {};

        public class_7913 method_47321(class_2561 name) { return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(entries); }
    }
}
