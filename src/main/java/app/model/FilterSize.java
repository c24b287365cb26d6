package app.model;

/**
 * A manufacturer's bottle size in the filter drawer; disabled mirrors its stored flag.
 */
public final class FilterSize {
    /**
     * Id of the stored bottle size whose disabled flag this mirrors.
     */
    public int id;
    public String name;
    public boolean disabled;
}
