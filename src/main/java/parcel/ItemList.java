/*
 * Wraps a list of ItemEntry records and writes it as field 1 of a safe-parcel object, with each
 * element in its own nested ItemEntry block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Record built by parcel.ParcelCreator(14); writeToParcel writes the field ids that creator reads.
 */
public final class ItemList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemList> CREATOR = new ParcelCreator(14);
    public final ArrayList<ItemEntry> items;

    public ItemList(ArrayList<ItemEntry> items) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null list writes no field at all, so a reader sees it as absent
        // rather than empty; an empty list still writes field 1 with no elements.
        SafeParcelWriter.writeTypedList(dest, 1, this.items, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
