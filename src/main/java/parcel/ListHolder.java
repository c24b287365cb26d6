/*
 * Wraps a list of ListItem records as field 1. Each ListItem writes only an empty block, so the
 * written list carries little more than its element count.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(28); writeToParcel writes the field ids that creator reads.
 */
public final class ListHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListHolder> CREATOR = new ParcelCreator(28);
    public final ArrayList<ListItem> listItems;

    public ListHolder(ArrayList<ListItem> listItems) {
        this.listItems = listItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // A null list is omitted rather than written as empty, so a reader cannot tell it from a
        // list that was never set.
        SafeParcelWriter.writeTypedList(dest, 1, this.listItems, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
