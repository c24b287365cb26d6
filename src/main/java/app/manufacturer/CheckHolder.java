/*
 * Row holder for one filter checkbox; the adapter assigns checkBox itself right after inflating
 * the row.
 */
package app.manufacturer;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;

    public CheckHolder(View itemView) {
        super(itemView);
    }
}
