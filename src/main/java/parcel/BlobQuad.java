/*
 * Holds three byte arrays and a string array and writes them as one length-prefixed block under
 * ids 2 to 5.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(7); writeToParcel writes the field ids that creator reads.
 */
public final class BlobQuad extends AbstractSafeParcelable {
    /**
     * Seven selects this class in the package's shared creator, which other records call with
     * other numbers.
     */
    public static final Parcelable.Creator<BlobQuad> CREATOR = new ParcelCreator(7);
    public final byte[] bytes;
    public final byte[] secondBytes;
    public final byte[] thirdBytes;
    public final String[] strings;

    public BlobQuad(byte[] bytes, byte[] secondBytes, byte[] thirdBytes, String[] strings) {
        this.bytes = bytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
        this.strings = strings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Ids start at 2, and no field is written with id 1. With false, a null array is skipped,
        // not written as an empty one.
        SafeParcelWriter.writeByteArray(dest, 2, this.bytes, false);
        SafeParcelWriter.writeByteArray(dest, 3, this.secondBytes, false);
        SafeParcelWriter.writeByteArray(dest, 4, this.thirdBytes, false);
        SafeParcelWriter.writeStringArray(dest, 5, this.strings, false);
        // Runs after every field so the length it back-fills covers all four.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
