package app.model;

/**
 * A manufacturer's paint class in the filter drawer; disabled mirrors its stored flag.
 */
public final class FilterPaintClass {
    /**
     * Id of the stored paint class whose disabled flag this mirrors.
     */
    public int id;
    public String name;
    public boolean disabled;
}
