package app.model;

import java.util.List;

/**
 * One manufacturer of the filter drawer with its paint classes and bottle sizes.
 */
public final class FilterManufacturer {
    public String name;
    /**
     * Both lists belong to this manufacturer, and each entry keeps its own disabled flag.
     */
    public List<FilterPaintClass> paintClasses;
    public List<FilterSize> sizes;
}
