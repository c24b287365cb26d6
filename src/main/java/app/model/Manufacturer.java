package app.model;

/**
 * A manufacturer row of the selection list: enabled is the inverse of its stored disabled flag.
 */
public final class Manufacturer {
    public final int id;
    public final String name;
    public final String parentName;
    /**
     * This is the only mutable field, so toggling a row changes it in place.
     */
    public boolean enabled;

    public Manufacturer(int id, String name, String parentName, boolean enabled) {
        this.id = id;
        this.name = name;
        this.parentName = parentName;
        this.enabled = enabled;
    }
}
