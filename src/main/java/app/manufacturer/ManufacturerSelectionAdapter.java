/*
 * Shows the reorderable manufacturer list under a header with select-all and deselect-all buttons,
 * and lets the user drag rows by their handle and switch each manufacturer on or off. Each change
 * updates the Manufacturer objects in the list, writes the repository database and calls
 * resetSavedPositions. A MultiTouchListener on each handle starts the drag through the fragment's
 * touch helper, and that helper then reports moves to onItemMove. Because row 0 is the header,
 * adapter positions sit one above list indexes.
 */
package app.manufacturer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Manufacturer;
import app.reorder.ItemMoveListener;
import settings.AppSettings;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import adapters.ReorderableListAdapter;

import androidx.core.content.ContextCompat;

import sorting.ManufacturerComparator;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ManufacturerSelectionAdapter extends ReorderableListAdapter implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ItemMoveListener {
    public static final ManufacturerComparator NAME_ORDER = new ManufacturerComparator();
    public final Activity activity;
    /**
     * The same list object is assigned to itemList, so swapping elements here also reorders the
     * base class's list.
     */
    public final List manufacturers;
    /**
     * Set while onCheckedChanged runs, so the nested callback caused by forcing a box back on
     * returns at once.
     */
    public boolean isUpdating;

    public final ManufacturerSelectionListener dragListener;

    public ManufacturerSelectionAdapter(FragmentActivity activity, LinkedList manufacturers, ManufacturerSelectionListener dragListener) {
        super(true, false);
        this.manufacturers = manufacturers;
        itemList = manufacturers;
        // Refreshes the view after the list is assigned in the constructor.
        notifyDataSetChanged();
        this.activity = activity;
        this.dragListener = dragListener;
    }

    /**
     * Writes to the private OptionalManufacturers preferences: sets UserChangedManufacturers to
     * true and resets all four stored positions to 0, applied asynchronously.
     */
    public static void resetSavedPositions(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("OptionalManufacturers", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("UserChangedManufacturers", true);
        edit.putInt("ComplementaryPosition", 0);
        edit.putInt("MatchPosition", 0);
        edit.putInt("AnalogousPosition", 0);
        edit.putInt("TriadsPosition", 0);
        edit.apply();
    }

    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        // Adapter positions include the header row, the list does not
        int from = fromPosition - 1;
        int to = toPosition - 1;
        // Repeated adjacent swaps carry the dragged item step by step. For example, fromPosition 1
        // to toPosition 3 gives list indexes 0 to 2; swapping (0,1) then (1,2) moves the first
        // item to index 2 and shifts the other two up by one.
        if (from < to) {
            for (int index = from; index < to; index++) {
                Collections.swap(this.manufacturers, index, index + 1);
            }
        } else {
            for (int index = from; index > to; index--) {
                Collections.swap(this.manufacturers, index, index - 1);
            }
        }
        // Uses the unshifted adapter positions, since the view counts the header row.
        notifyItemMoved(fromPosition, toPosition);
        resetSavedPositions(activity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View inflatedView = layoutInflater.inflate(R.layout.manufacturer_selection_row, recyclerView, false);
        ManufacturerHolder holder = new ManufacturerHolder(inflatedView);
        holder.nameText = inflatedView.findViewById(R.id.manufacturer_name);
        holder.parentNameText = inflatedView.findViewById(R.id.manufacturer_parent_name);
        holder.enabledCheckBox = inflatedView.findViewById(R.id.enablement_checkbox);
        holder.handle = inflatedView.findViewById(R.id.handle);
        // Resolved once when the holder is created, then reused by highlight.
        holder.highlightColor = ContextCompat.getColor(activity, R.color.white);
        return holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View inflatedView = layoutInflater.inflate(R.layout.manufacturer_selection_header, recyclerView, false);
        HeaderHolder headerHolder = new HeaderHolder(inflatedView);
        headerHolder.deselectAllButton = inflatedView.findViewById(R.id.deselect_all_manufacturers);
        headerHolder.selectAllButton = inflatedView.findViewById(R.id.select_all_manufacturers);
        return headerHolder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateFooterViewHolder(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {
        // Header and item rows share this method and are told apart by holder type.
        if (itemHolder instanceof ManufacturerHolder) {
            ManufacturerHolder manufacturerHolder = (ManufacturerHolder) itemHolder;
            Manufacturer item = (Manufacturer) getItem(i);
            manufacturerHolder.nameText.setText(item.name);
            String parentName = item.parentName;
            // A null or empty parent name hides that line, so the row does not keep an empty gap.
            if (parentName != null && !parentName.isEmpty()) {
                manufacturerHolder.parentNameText.setVisibility(View.VISIBLE);
                manufacturerHolder.parentNameText.setText(parentName);
            } else {
                manufacturerHolder.parentNameText.setVisibility(View.GONE);
                manufacturerHolder.parentNameText.setText("");
            }
            manufacturerHolder.parentNameText.setText(parentName);
            Integer id = item.id;
            CheckBox checkBox = manufacturerHolder.enabledCheckBox;
            // Both tags are read back in onCheckedChanged to find the database id and the list
            // item.
            checkBox.setTag(R.id.TAG_ITEM_ID, id);
            checkBox.setTag(R.id.TAG_MANUFACTURERPOSITION, Integer.valueOf(i));
            // The listener comes off before setChecked so that binding a recycled row does not
            // count as a user toggle.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.enabled);
            checkBox.setOnCheckedChangeListener(this);
            // A new listener is built on each bind so it captures the holder that currently shows
            // this row.
            MultiTouchListener listener = new MultiTouchListener(this, manufacturerHolder, 0);
            manufacturerHolder.handle.setOnTouchListener(listener);
        } else if (itemHolder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) itemHolder;
            headerHolder.deselectAllButton.setOnClickListener(this);
            headerHolder.selectAllButton.setOnClickListener(this);
        }
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (this.isUpdating) {
            return;
        }
        this.isUpdating = true;
        Activity activity = this.activity;
        if (activity != null) {
            // When AppSettings reports a count of one and the box is being unticked, the box is
            // forced back on and nothing is saved.
            if (AppSettings.getCompanyCount(activity.getApplicationContext()) == 1 && !isChecked) {
                compoundButton.setChecked(true);
                Toast.makeText(activity, "You must keep one manufacturer for the app to function", 0).show();
            } else {
                int itemId = (Integer) compoundButton.getTag(R.id.TAG_ITEM_ID);
                int position = (Integer) compoundButton.getTag(R.id.TAG_MANUFACTURERPOSITION);
                // Saves the change through the repository, then mirrors it on the Manufacturer at
                // the tagged position so later rebinds agree.
                PaintRepository.getInstance(activity).setManufacturerDisabled(itemId, isChecked);
                ((Manufacturer) getItem(position)).enabled = isChecked;
                resetSavedPositions(activity);
            }
        }
        this.isUpdating = false;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        // The two header buttons are told apart by their view tag strings, selectAll and
        // deselectAll.
        boolean equals = view.getTag().equals("selectAll");
        RecyclerView.Adapter callbacks = this;
        if (equals) {
            int count = getItemCount();
            // Starts at 1 to skip the header; getItemCount() counts the header as well.
            for (int i = 1; i <= count - 1; i++) {
                ((Manufacturer) getItem(i)).enabled = true;
            }
            PaintRepository.getInstance(activity).getWritableDatabase().execSQL("UPDATE user_manufacturer_selection SET isManufacturerDisabled = NULL, acknowledged = 1");
            resetSavedPositions(activity);
            callbacks.notifyDataSetChanged();
        } else if (view.getTag().equals("deselectAll")) {
            int itemCount = getItemCount();
            // The first enabled manufacturer is kept, all others are disabled
            int keepFirst = 1;
            int id = -1;
            for (int j = 1; j <= itemCount - 1; j++) {
                Manufacturer item = (Manufacturer) getItem(j);
                if (item.enabled && keepFirst != 0) {
                    id = item.id;
                    keepFirst = 0;
                } else {
                    item.enabled = false;
                }
            }
            PaintRepository database = PaintRepository.getInstance(activity);
            // The database update marks every row except the kept manufacturer as disabled and
            // acknowledged.
            String sql = "UPDATE user_manufacturer_selection SET isManufacturerDisabled = 1, acknowledged = 1 WHERE manufacturerId != " + id;
            database.getWritableDatabase().execSQL(sql);
            resetSavedPositions(activity);
            callbacks.notifyDataSetChanged();
            Toast.makeText(activity, "You must keep one manufacturer for the app to function", 0).show();
        }
    }
}
