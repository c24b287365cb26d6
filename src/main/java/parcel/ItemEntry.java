/*
 * Holds one long and three byte arrays and writes them as a safe-parcel object: a header, then
 * fields 1 to 4 in order, then a patch that fills in the header with the object's length.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(13); writeToParcel writes the field ids that creator reads.
 */
public final class ItemEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemEntry> CREATOR = new ParcelCreator(13);
    public final long longValue;
    public final byte[] firstBytes;
    public final byte[] secondBytes;
    public final byte[] thirdBytes;

    /**
     * The arrays are kept as the caller passed them, without copying, so any later change the
     * caller makes shows up in what gets written.
     */
    public ItemEntry(long longValue, byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes) {
        this.longValue = longValue;
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The long is always written, even when it is zero. A null array below is left out
        // entirely because writeNull is false.
        SafeParcelWriter.writeLong(dest, 1, this.longValue);
        SafeParcelWriter.writeByteArray(dest, 2, this.firstBytes, false);
        SafeParcelWriter.writeByteArray(dest, 3, this.secondBytes, false);
        SafeParcelWriter.writeByteArray(dest, 4, this.thirdBytes, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
