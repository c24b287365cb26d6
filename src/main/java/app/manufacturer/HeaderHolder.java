/*
 * Holds the deselect-all and select-all buttons of the manufacturer list header; its adapter
 * assigns both after inflating.
 */
package app.manufacturer;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public Button deselectAllButton;
    public Button selectAllButton;

    public HeaderHolder(View itemView) {
        super(itemView);
    }
}
