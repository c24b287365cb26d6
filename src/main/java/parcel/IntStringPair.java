/*
 * Holds two ints around a string and writes them under ids 2 to 4 as one block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(8); writeToParcel writes the field ids that creator reads.
 */
public final class IntStringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringPair> CREATOR = new ParcelCreator(8);
    public final int firstInt;
    public final String str;
    public final int secondInt;

    public IntStringPair(int firstInt, String str, int secondInt) {
        this.firstInt = firstInt;
        this.str = str;
        this.secondInt = secondInt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Ids start at 2, and no field is written with id 1. The ints are always written, while a
        // null string is skipped.
        SafeParcelWriter.writeInt(dest, 2, this.firstInt);
        SafeParcelWriter.writeString(dest, 3, this.str, false);
        // If the string is null, ids 2 and 4 are still present and id 3 is missing, so a reader
        // must not rely on field position.
        SafeParcelWriter.writeInt(dest, 4, this.secondInt);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
