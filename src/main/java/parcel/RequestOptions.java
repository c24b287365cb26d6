/*
 * Bundles two strings, a byte array, four nested records and a trailing string into one
 * safe-parcel object, written as fields 1 to 8 in declaration order. Nested records such as
 * ItemEntry are written inline, inside this object's length-prefixed block, by their own
 * writeToParcel.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(16); writeToParcel writes the field ids that creator reads.
 */
public final class RequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestOptions> CREATOR = new ParcelCreator(16);
    public final String firstString;
    public final String secondString;
    public final byte[] bytes;
    public final SelectionCriteria selectionCriteria;
    public final ItemEntry itemEntry;
    public final ContentOptions contentOptions;
    public final ExtraParams extraParams;
    public final String extraString;

    /**
     * Fields are assigned straight from the arguments, without checks or copies.
     */
    public RequestOptions(String firstString, String secondString, byte[] bytes, SelectionCriteria selectionCriteria, ItemEntry itemEntry, ContentOptions contentOptions, ExtraParams extraParams, String extraString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.bytes = bytes;
        this.selectionCriteria = selectionCriteria;
        this.itemEntry = itemEntry;
        this.contentOptions = contentOptions;
        this.extraParams = extraParams;
        this.extraString = extraString;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.firstString, false);
        SafeParcelWriter.writeString(dest, 2, this.secondString, false);
        SafeParcelWriter.writeByteArray(dest, 3, this.bytes, false);
        // SelectionCriteria writes an empty block, so this field adds only a header and that block
        // when it is non-null, and nothing when it is null.
        SafeParcelWriter.writeParcelable(dest, 4, this.selectionCriteria, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, this.itemEntry, flags, false);
        SafeParcelWriter.writeParcelable(dest, 6, this.contentOptions, flags, false);
        SafeParcelWriter.writeParcelable(dest, 7, this.extraParams, flags, false);
        SafeParcelWriter.writeString(dest, 8, this.extraString, false);
        // This call must come last. It measures from the saved header position to the current one,
        // so any field written after it would fall outside the recorded length.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
