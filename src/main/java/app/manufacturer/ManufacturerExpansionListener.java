package app.manufacturer;

import com.github.florent37.expansionpanel.ExpansionLayout;

/**
 * Keeps the manufacturer row it was created for.
 * When the row is opened it hands the row's class and size lists their adapters.
 */
public final class ManufacturerExpansionListener implements ExpansionLayout.Listener {
    public final ManufacturerViewHolder manufacturerRow;

    public ManufacturerExpansionListener(ManufacturerViewHolder entryHolder) {
        this.manufacturerRow = entryHolder;
    }

    @Override
    public final void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
        if (expanded) {
            manufacturerRow.paintClassTypes.setAdapter(manufacturerRow.paintClassAdapter);
            manufacturerRow.bottleSizes.setAdapter(manufacturerRow.bottleSizeAdapter);
        }
    }
}
