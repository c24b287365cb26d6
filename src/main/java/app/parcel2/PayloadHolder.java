/*
 * Writes the outer record of a nested set: an int, a text and a list of EntryItem records, each of
 * which holds ListElement records.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Record built by app.parcel2.ParcelCreator(0); writeToParcel writes the field ids that creator reads.
 */
public final class PayloadHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PayloadHolder> CREATOR = new ParcelCreator(0);
    public final int intValue;
    public final String text;
    public final ArrayList<EntryItem> entryItems;

    public PayloadHolder(int intValue, String text, ArrayList<EntryItem> entryItems) {
        this.intValue = intValue;
        this.text = text;
        this.entryItems = entryItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.intValue);
        // Ids go out in order 1, 2, 3, so the list (id 2) is written before the text (id 3) even
        // though the constructor takes the text first.
        SafeParcelWriter.writeTypedList(dest, 2, this.entryItems, false);
        SafeParcelWriter.writeString(dest, 3, this.text, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
