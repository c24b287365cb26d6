package app.manufacturer;

import android.view.View;
import android.widget.Button;

import k1.g1_2;

/**
 * Holder for the header row with the select-all and deselect-all buttons.
 */
public final class HeaderHolder extends g1_2 {
    public Button deselectAllButton;
    public Button selectAllButton;

    public HeaderHolder(View itemView) {
        super(itemView);
    }
}
