/*
 * Wraps an array of byte arrays and writes it under id 1 as a one-field block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(14); writeToParcel writes the field ids that creator reads.
 */
public final class ByteArrayList extends AbstractSafeParcelable {
    /**
     * Here ParcelCreator is the imported app.parcel2 class, so 14 belongs to that creator's
     * numbering, not this package's.
     */
    public static final Parcelable.Creator<ByteArrayList> CREATOR = new ParcelCreator(14);
    public final byte[][] byteArrays;

    public ByteArrayList(byte[][] byteArrays) {
        this.byteArrays = byteArrays;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Stores the array count and then each inner array. A null outer array is omitted, not
        // written empty.
        SafeParcelWriter.writeByteArrayArray(dest, 1, this.byteArrays, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
