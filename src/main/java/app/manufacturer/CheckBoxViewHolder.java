/*
 * Row holder with a checkbox field that its constructor leaves unset for the creating code to
 * assign.
 */
package app.manufacturer;

import android.view.View;
import android.widget.CheckBox;

import recycler.ItemViewHolder;

public final class CheckBoxViewHolder extends ItemViewHolder {
    public  CheckBox checkBox;

    public CheckBoxViewHolder(View footerView) {
        super(footerView);
    }
}
