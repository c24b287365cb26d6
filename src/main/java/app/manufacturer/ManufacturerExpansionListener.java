package app.manufacturer;

/**
 * Keeps the manufacturer row it was created for.
 */
public final class ManufacturerExpansionListener {
    public final ManufacturerViewHolder manufacturerRow;

    public ManufacturerExpansionListener(ManufacturerViewHolder entryHolder) {
        this.manufacturerRow = entryHolder;
    }
}
