/*
 * Holds one permission as an immutable mod id, node name and typed default value; getNodeName
 * joins mod id and name with a dot, so "a" and "b" give "a.b".
 */
package espi.mynpcs.permission;

/**
 * A single permission node referenced in code.
 */
public final class PermissionNode<T> {
    private final String modId;
    private final String name;
    private final T defaultValue;

    public PermissionNode(String modId, String name, T defaultValue) {
        this.modId = modId;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getModId() { return modId; }
    public String getName() { return name; }
    /** Canonical {@code modid.name} form. */
    public String getNodeName() { return modId + "." + name; }
    public T getDefaultValue() { return defaultValue; }
}
