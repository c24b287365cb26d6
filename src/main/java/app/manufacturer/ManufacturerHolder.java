/*
 * Holds one manufacturer row's name, parent name, enable checkbox and drag handle, and gives drag
 * feedback: highlight paints the whole row in highlightColor, while clearHighlight sets a fully
 * transparent background.
 */
package app.manufacturer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.drag.HighlightableRow;

import androidx.recyclerview.widget.RecyclerView;

public final class ManufacturerHolder extends RecyclerView.ViewHolder implements HighlightableRow {
    public TextView nameText;
    public TextView parentNameText;
    public CheckBox enabledCheckBox;
    public ImageView handle;
    public int highlightColor;

    public ManufacturerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void highlight() {
        this.itemView.setBackgroundColor(this.highlightColor);
    }

    @Override
    public final void clearHighlight() {
        this.itemView.setBackgroundColor(0x00000000);
    }
}
