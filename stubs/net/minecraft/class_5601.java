// Stand-in for Minecraft 1.21.1 EntityModelLayer (yarn: client.render.entity.model.EntityModelLayer): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Objects;

public final class class_5601 {
    private final class_2960 field_27546;
    private final String field_27547;

    public class_5601(class_2960 id, String name) {
        this.field_27546 = id;
        this.field_27547 = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5601 l && l.field_27546.equals(field_27546) && l.field_27547.equals(field_27547);
    }

    @Override
    public int hashCode() { return Objects.hash(field_27546, field_27547); }

    @Override
    public String toString() { return field_27546 + "#" + field_27547; }
}
