package app.manufacturer;

import android.view.View;
import android.widget.CheckBox;

import k1.g1_2;

/**
 * Holder for a single checkbox row.
 */
public final class CheckHolder extends g1_2 {
    public CheckBox checkBox;

    public CheckHolder(View itemView) {
        super(itemView);
    }
}
