/*
 * Feeds the filter drawer's list: a header of paint-type check boxes and one expandable row per
 * manufacturer. The constructor installs the given manufacturer list as itemList. Binding a
 * manufacturer row resets the recycled row, builds fresh check adapters for its paint classes and
 * sizes, and registers its expansion layout with panelTracker; the nested lists get those adapters
 * only when ManufacturerExpansionListener sees the row expand. The header is built in
 * onCreateHeaderViewHolder, where its boxes are set from PaintRepository and GlobalLibraryPrefs
 * before FilterHeaderViewHolder is attached as their listener, and binding the header then only
 * enables or disables them.
 */
package app.manufacturer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.github.florent37.expansionpanel.ExpansionLayout;

import panels.PanelTracker;

import com.github.florent37.expansionpanel.ExpansionLayout.Listener;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import recycler.ItemViewHolder;

import adapters.ReorderableListAdapter;

import app.model.FilterManufacturer;

public final class FilterDrawerAdapter extends ReorderableListAdapter {
    public final Context context;
    /**
     * Collects the expansion layout of each bound row; allowMultiple is set to true in the
     * constructor.
     */
    public final PanelTracker panelTracker = new PanelTracker(1);

    public FilterDrawerAdapter(FragmentActivity activity, LinkedList<FilterManufacturer> manufacturers) {
        super(true, false);
        this.itemList = manufacturers;
        // The list is notified right after itemList is replaced so any attached view redraws from
        // the new manufacturers.
        this.notifyDataSetChanged();
        this.context = activity;
        this.panelTracker.allowMultiple = true;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only manufacturer and header holders are handled here; any other holder type is left
        // unbound.
        if (viewHolder instanceof ManufacturerViewHolder) {
            ManufacturerViewHolder holder = (ManufacturerViewHolder) viewHolder;
            FilterManufacturer manufacturer = (FilterManufacturer) getItem(position);

            ExpansionLayout expansionLayout = holder.expansionLayout;
            // Read on every bind, defaulting to true, and handed to both check adapters, so a
            // changed preference reaches rows as they are rebound.
            boolean filterMode = this.context.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE)
                    .getBoolean("GlobalLibraryFilterMode", true);

            Log.i("FilterDrawerBind", "Position " + position);
            holder.manufacturerName.setText(manufacturer.name);

            // A recycled holder still carries the previous manufacturer's adapters and expansion
            // state; detaching and collapsing here stops it showing that manufacturer's lists, and
            // the new adapters are attached only when the row expands again.
            holder.paintClassTypes.setAdapter(null);
            holder.bottleSizes.setAdapter(null);
            holder.expansionLayout.collapse(false);

            // Stored on the holder because the size adapter below and the expansion listener read
            // them from there.
            holder.manufacturerFilter = manufacturer;
            holder.filterMode = filterMode;
            holder.position = position;

            // The last argument is 0 for the paint-class list and 1 for the size list; both
            // adapters also receive the holder.
            FilterCheckAdapter paintClassAdapter = new FilterCheckAdapter(
                    manufacturer.paintClasses, position, filterMode,
                    holder.context, holder, 0);
            holder.paintClassAdapter = paintClassAdapter;

            FilterCheckAdapter bottleSizeAdapter = new FilterCheckAdapter(
                    holder.manufacturerFilter.sizes, holder.position,
                    holder.filterMode, holder.context, holder, 1);
            holder.bottleSizeAdapter = bottleSizeAdapter;

            ManufacturerExpansionListener manufacturerExpansionListener = new ManufacturerExpansionListener(holder);
            // A recycled layout either keeps only this listener or gets it added once
            boolean singleListener = expansionLayout.singleListener;
            ArrayList expansionListeners = expansionLayout.expansionListeners;
            if (singleListener) {
                expansionListeners.clear();
                expansionListeners.add(manufacturerExpansionListener);
            } else if (!expansionListeners.contains(manufacturerExpansionListener)) {
                expansionListeners.add(manufacturerExpansionListener);
            }

            PanelTracker tracker = panelTracker;
            ((Collection) tracker.panels).add(expansionLayout);

            // The tracker's shared listener is added to this layout at most once, guarded by
            // contains; with no listener set, nothing is attached.
            Listener listener = (Listener) tracker.listener;
            if (listener != null) {
                ArrayList listeners = expansionLayout.listeners;
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }

            Log.i("FilterDrawerBind", "End Position " + position);
        } else if (viewHolder instanceof FilterHeaderViewHolder) {
            // Header boxes are only enabled or disabled here; their checked states were set once
            // when the header was created.
            FilterHeaderViewHolder headerHolder = (FilterHeaderViewHolder) viewHolder;
            // With the app locked, all eleven boxes are disabled, so the saved filters are shown
            // but cannot be changed.
            boolean unlocked = AppSettings.isUnlocked(headerHolder.context);

            headerHolder.showOnlyMyPaint.setEnabled(unlocked);
            headerHolder.showPaint.setEnabled(unlocked);
            headerHolder.showMetallic.setEnabled(unlocked);
            headerHolder.showWash.setEnabled(unlocked);
            headerHolder.showAir.setEnabled(unlocked);
            headerHolder.showContrast.setEnabled(unlocked);
            headerHolder.showSealer.setEnabled(unlocked);
            headerHolder.showTexture.setEnabled(unlocked);
            headerHolder.showPrimer.setEnabled(unlocked);
            headerHolder.showAuxiliary.setEnabled(unlocked);
            headerHolder.showPigment.setEnabled(unlocked);
        }
    }

    @Override
    public final ItemViewHolder onCreateHeaderViewHolder(LayoutInflater inflater, RecyclerView parent) {
        // Inflated against the parent without attaching, so the RecyclerView adds the view itself.
        View headerView = inflater.inflate(R.layout.filter_drawer_header, (ViewGroup) parent, false);
        FilterHeaderViewHolder headerHolder = new FilterHeaderViewHolder(headerView);
        Context headerContext = this.context;

        headerContext.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE);
        // The holder's listener casts this context to ActionCallbacks, so the activity passed to
        // the constructor has to implement it.
        headerHolder.context = headerContext;

        CheckBox showOnlyMyPaint = (CheckBox) headerView.findViewById(R.id.showOnlyMyPaint);
        headerHolder.showOnlyMyPaint = showOnlyMyPaint;

        CheckBox showPaint = (CheckBox) headerView.findViewById(R.id.showPaintCheckbox);
        headerHolder.showPaint = showPaint;

        CheckBox showMetallic = (CheckBox) headerView.findViewById(R.id.showMetallicCheckbox);
        headerHolder.showMetallic = showMetallic;

        CheckBox showWash = (CheckBox) headerView.findViewById(R.id.showWashCheckbox);
        headerHolder.showWash = showWash;

        CheckBox showAir = (CheckBox) headerView.findViewById(R.id.showAirCheckbox);
        headerHolder.showAir = showAir;

        CheckBox showContrast = (CheckBox) headerView.findViewById(R.id.showContrastCheckbox);
        headerHolder.showContrast = showContrast;

        CheckBox showSealer = (CheckBox) headerView.findViewById(R.id.showSealerCheckbox);
        headerHolder.showSealer = showSealer;

        CheckBox showTexture = (CheckBox) headerView.findViewById(R.id.showTextureCheckbox);
        headerHolder.showTexture = showTexture;

        CheckBox showPrimer = (CheckBox) headerView.findViewById(R.id.showPrimerCheckbox);
        headerHolder.showPrimer = showPrimer;

        CheckBox showAuxiliary = (CheckBox) headerView.findViewById(R.id.showAuxiliaryCheckbox);
        headerHolder.showAuxiliary = showAuxiliary;

        CheckBox showPigment = (CheckBox) headerView.findViewById(R.id.showPigmentCheckbox);
        headerHolder.showPigment = showPigment;

        SharedPreferences sharedPrefs = headerContext.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE);
        // Reads -1 when never saved; only the value 1 checks the show-only-my-paint box, and any
        // other value leaves it as the layout has it.
        int showMode = sharedPrefs.getInt("GlobalLibraryShowMode", -1);
        PaintRepository repository = PaintRepository.getInstance(headerContext);

        // Each type box starts checked while its type is shown (enabled), as the header's
        // listener stores it.
        boolean isPaintDisabled = repository.isPaintTypeEnabled(1);
        boolean isMetallicDisabled = repository.isPaintTypeEnabled(2);
        boolean isWashDisabled = repository.isPaintTypeEnabled(3);
        boolean isContrastDisabled = repository.isPaintTypeEnabled(9);
        boolean isPrimerDisabled = repository.isPaintTypeEnabled(4);
        boolean isTextureDisabled = repository.isPaintTypeEnabled(5);
        boolean isSealerDisabled = repository.isPaintTypeEnabled(6);
        boolean isAuxiliaryDisabled = repository.isPaintTypeEnabled(7);
        boolean isPigmentDisabled = repository.isPaintTypeEnabled(8);
        boolean isAirDisabled = repository.isPaintTypeEnabled(10);

        if (showMode == 1) {
            showOnlyMyPaint.setChecked(true);
        }
        showPaint.setChecked(isPaintDisabled);
        showMetallic.setChecked(isMetallicDisabled);
        showWash.setChecked(isWashDisabled);
        showAir.setChecked(isAirDisabled);
        showContrast.setChecked(isContrastDisabled);
        showPrimer.setChecked(isPrimerDisabled);
        showTexture.setChecked(isTextureDisabled);
        showSealer.setChecked(isSealerDisabled);
        showAuxiliary.setChecked(isAuxiliaryDisabled);
        showPigment.setChecked(isPigmentDisabled);

        // Listeners are attached only after every box is set, because setChecked fires the change
        // listener; attached earlier, building the header would write each value straight back and
        // call onHide.
        showOnlyMyPaint.setOnCheckedChangeListener(headerHolder);
        showPaint.setOnCheckedChangeListener(headerHolder);
        showMetallic.setOnCheckedChangeListener(headerHolder);
        showWash.setOnCheckedChangeListener(headerHolder);
        showAir.setOnCheckedChangeListener(headerHolder);
        showContrast.setOnCheckedChangeListener(headerHolder);
        showSealer.setOnCheckedChangeListener(headerHolder);
        showTexture.setOnCheckedChangeListener(headerHolder);
        showPrimer.setOnCheckedChangeListener(headerHolder);
        showAuxiliary.setOnCheckedChangeListener(headerHolder);
        showPigment.setOnCheckedChangeListener(headerHolder);

        ExpansionLayout expansionLayout = (ExpansionLayout) headerView.findViewById(R.id.expansionLayout);

        return headerHolder;
    }

    @Override
    public final ItemViewHolder onCreateItemViewHolder(LayoutInflater inflater, RecyclerView parent) {
        // Each manufacturer row gets this adapter as its parent and a freshly inflated row layout.
        return new ManufacturerViewHolder(this, inflater.inflate(R.layout.filter_drawer_manufacturer_row, (ViewGroup) parent, false));
    }

    @Override
    public final ItemViewHolder onCreateFooterViewHolder(LayoutInflater inflater, RecyclerView parent) {
        // Returning null means this adapter supplies no footer holder.
        return null;
    }
}
