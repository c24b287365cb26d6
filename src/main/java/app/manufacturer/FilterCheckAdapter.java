/*
 * Lists the filter checkboxes of one manufacturer group, either its paint classes (kind 0) or its
 * sizes, and saves each toggle. onCreateViewHolder inflates a row whose root is the CheckBox,
 * onBindViewHolder writes the checked state plus item id and position tags, and onCheckedChanged
 * reads those tags back. It then writes a user table row, updates the in-memory FilterManufacturer
 * at groupPosition and calls onHide on the context. The casts require the context to be an
 * ActionCallbacks and the listener to be a ManufacturerViewHolder.
 */
package app.manufacturer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FilterManufacturer;
import app.model.FilterPaintClass;
import app.model.FilterSize;
import app.ui.ActionCallbacks;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import android.view.ViewGroup;

import dbhelper.PaintDatabase;

import java.util.List;

public final class FilterCheckAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CompoundButton.OnCheckedChangeListener {
    // 0 lists paint classes, any other value lists sizes
    public final int kind;
    /**
     * Raw list of FilterPaintClass or FilterSize objects, read by position; the same objects are
     * reached again through the parent adapter when a box changes.
     */
    public final List items;
    /**
     * Index of the owning manufacturer in the parent adapter, used to find the FilterManufacturer
     * whose classes or sizes are updated.
     */
    public final int groupPosition;
    /**
     * Applied to every row on bind; when false the boxes still show their state but cannot be
     * toggled.
     */
    public final boolean enabled;
    public final Context context;
    public final ManufacturerRowListener listener;

    /**
     * The list's element type must match kind: FilterPaintClass when kind is 0, FilterSize otherwise,
     * or the casts in binding fail.
     */
    public FilterCheckAdapter(List items, int groupPosition, boolean enabled, Context context, ManufacturerRowListener listener, int kind) {
        this.kind = kind;
        this.items = items;
        this.groupPosition = groupPosition;
        this.enabled = enabled;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both kinds count the whole list, one row per item.
     */
    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean enabled = this.enabled;
        List items = this.items;
        switch (kind) {
            case 0:
                CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) viewHolder;
                FilterPaintClass paintClassItem = (FilterPaintClass) items.get(i);
                checkBoxViewHolder.checkBox.setText(paintClassItem.name);
                // The box shows the inverse of the stored flag, so an item with disabled false
                // appears ticked.
                boolean checked = !paintClassItem.disabled;
                CheckBox checkBox = checkBoxViewHolder.checkBox;
                // A recycled row still carries the listener and tags of its earlier item, so the
                // listener comes off before setChecked.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(checked);
                checkBox.setTag(R.id.TAG_ITEM_ID, Integer.valueOf(paintClassItem.id));
                checkBox.setTag(R.id.TAG_MANUFACTURERCLASSPOSITION, Integer.valueOf(i));
                checkBox.setOnCheckedChangeListener(this);
                checkBox.setEnabled(enabled);
                return;
            default:
                CheckHolder holder = (CheckHolder) viewHolder;
                FilterSize sizeItem = (FilterSize) items.get(i);
                holder.checkBox.setText(sizeItem.name);
                boolean sizeChecked = !sizeItem.disabled;
                CheckBox checkBoxChild = holder.checkBox;
                // Same detach, set, reattach order as the class branch, so rebinding a size row
                // never writes to the database.
                checkBoxChild.setOnCheckedChangeListener(null);
                checkBoxChild.setChecked(sizeChecked);
                checkBoxChild.setTag(R.id.TAG_ITEM_ID, Integer.valueOf(sizeItem.id));
                checkBoxChild.setTag(R.id.TAG_MANUFACTURERSIZEPOSITION, Integer.valueOf(i));
                checkBoxChild.setOnCheckedChangeListener(this);
                checkBoxChild.setEnabled(enabled);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        CheckBox child;
        switch (kind) {
            case 0:
                // The row layout's root view is cast straight to CheckBox, so that layout must
                // have a CheckBox as its root.
                child = (CheckBox) LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.filter_drawer_manufacturer_paintclass_row, recyclerView, false);
                CheckBoxViewHolder checkBoxViewHolder = new CheckBoxViewHolder(child);
                checkBoxViewHolder.checkBox = child;
                return checkBoxViewHolder;
            default:
                child = (CheckBox) LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.filter_drawer_manufacturer_size_row, recyclerView, false);
                CheckHolder holder = new CheckHolder(child);
                holder.checkBox = child;
                return holder;
        }
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int groupPosition = this.groupPosition;
        ManufacturerRowListener listener = this.listener;
        Context context = this.context;
        switch (kind) {
            case 0:
                // Both tags were set in onBindViewHolder; a view bound by a different adapter kind would be
                // missing the class position tag.
                int itemId = (Integer) buttonView.getTag(R.id.TAG_ITEM_ID);
                int position = (Integer) buttonView.getTag(R.id.TAG_MANUFACTURERCLASSPOSITION);

                PaintDatabase db = PaintRepository.getInstance(context);
                boolean isDisabled = !isChecked;
                // Unticking stores 1, ticking stores SQL NULL rather than 0, and the id is
                // concatenated into the statement as a number.
                String value = isDisabled ? "1" : "NULL";
                db.getWritableDatabase().execSQL("INSERT OR REPLACE INTO user_manufacturer_paintclasses (paintClassId, isPaintClassDisabled) VALUES (" + itemId + ", " + value + ")");
                // The model object at the tagged position is updated too, so a later rebind shows
                // the new state without reloading, and onHide is then called on the context once
                // the change is saved.
                FilterManufacturer filterManufacturer = (FilterManufacturer) ((ManufacturerViewHolder) listener).parentAdapter.getItem(groupPosition);
                ((FilterPaintClass) filterManufacturer.paintClasses.get(position)).disabled = isDisabled;

                ((ActionCallbacks) context).onHide();
                break;
            default:
                // Same flow as the class branch, using the size position tag and the
                // user_manufacturer_sizes table.
                int itemIdSize = (Integer) buttonView.getTag(R.id.TAG_ITEM_ID);
                int sizePosition = (Integer) buttonView.getTag(R.id.TAG_MANUFACTURERSIZEPOSITION);

                PaintDatabase dbSize = PaintRepository.getInstance(context);
                boolean isSizeDisabled = !isChecked;
                String valueSize = isSizeDisabled ? "1" : "NULL";
                dbSize.getWritableDatabase().execSQL("INSERT OR REPLACE INTO user_manufacturer_sizes (sizeId, isSizeDisabled) VALUES (" + itemIdSize + ", " + valueSize + ")");
                FilterManufacturer filterManufacturer2 = (FilterManufacturer) ((ManufacturerViewHolder) listener).parentAdapter.getItem(groupPosition);
                ((FilterSize) filterManufacturer2.sizes.get(sizePosition)).disabled = isSizeDisabled;

                ((ActionCallbacks) context).onHide();
                break;
        }
    }
}
