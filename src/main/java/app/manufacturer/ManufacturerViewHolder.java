/*
 * Holds one manufacturer row of the filter drawer: its name, its expansion layout and two nested
 * lists for paint classes and bottle sizes. The constructor finds the views and gives each list a
 * vertical layout manager. FilterDrawerAdapter fills the mutable fields on every bind, and
 * ManufacturerExpansionListener attaches the two check adapters when the row expands.
 */
package app.manufacturer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.paintrack.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

import recycler.ItemViewHolder;

import app.model.FilterManufacturer;

public final class ManufacturerViewHolder extends ItemViewHolder implements ManufacturerRowListener {
    public final RecyclerView bottleSizes;
    public final Context context;
    public final ExpansionLayout expansionLayout;
    public final TextView manufacturerName;
    public final RecyclerView paintClassTypes;
    public final FilterDrawerAdapter parentAdapter;
    /**
     * Built on bind but attached to bottleSizes only when the row expands.
     */
    public FilterCheckAdapter bottleSizeAdapter;
    public boolean filterMode;
    public FilterManufacturer manufacturerFilter;
    public FilterCheckAdapter paintClassAdapter;
    public int position;

    public ManufacturerViewHolder(FilterDrawerAdapter adapter, View view) {
        super(view);
        this.parentAdapter = adapter;
        this.context = view.getContext();
        this.expansionLayout = (ExpansionLayout) view.findViewById(R.id.expansionLayout);
        this.manufacturerName = (TextView) view.findViewById(R.id.manufacturer_name);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        this.paintClassTypes = (RecyclerView) view.findViewById(R.id.paintClassTypes);
        this.paintClassTypes.setLayoutManager(layoutManager);
        // A second manager is needed because a LayoutManager can belong to only one RecyclerView
        // at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        this.bottleSizes = (RecyclerView) view.findViewById(R.id.bottleSizes);
        this.bottleSizes.setLayoutManager(linearLayoutManager);
    }
}
