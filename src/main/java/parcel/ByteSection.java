/*
 * Holds two byte arrays and writes them, in constructor order, under ids 1 and 2 as one block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(4); writeToParcel writes the field ids that creator reads.
 */
public final class ByteSection extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteSection> CREATOR = new ParcelCreator(4);
    public final byte[] bytes;
    public final byte[] secondBytes;

    public ByteSection(byte[] bytes, byte[] secondBytes) {
        this.bytes = bytes;
        this.secondBytes = secondBytes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Each array is written as its length and then its bytes. With false, a null array is
        // omitted, so the reader can see it absent.
        SafeParcelWriter.writeByteArray(dest, 1, this.bytes, false);
        SafeParcelWriter.writeByteArray(dest, 2, this.secondBytes, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
