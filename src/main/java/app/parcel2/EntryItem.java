/*
 * Writes an int, a string and a list of ListElement records under ids 1 to 3 of one safe-parcel
 * object; it is the element type of PayloadHolder's list.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Record built by app.parcel2.ParcelCreator(1); writeToParcel writes the field ids that creator reads.
 */
public final class EntryItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EntryItem> CREATOR = new ParcelCreator(1);
    public final int intValue;
    public final String text;
    public final ArrayList<ListElement> listElements;

    public EntryItem(int intValue, String text, ArrayList<ListElement> listElements) {
        this.intValue = intValue;
        this.text = text;
        this.listElements = listElements;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.intValue);
        SafeParcelWriter.writeString(dest, 2, this.text, false);
        // Each element is written by ListElement.writeToParcel, which puts out an empty block, so
        // the list keeps its length but carries no element data; a null list omits id 3.
        SafeParcelWriter.writeTypedList(dest, 3, this.listElements, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
