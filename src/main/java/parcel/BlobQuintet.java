/*
 * Holds five byte arrays and writes them, in constructor order, as one length-prefixed block under
 * ids 2 to 6.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(6); writeToParcel writes the field ids that creator reads.
 */
public final class BlobQuintet extends AbstractSafeParcelable {
    /**
     * Six selects this class in the package's shared creator. BlobQuad uses 7, so the two must not
     * be swapped.
     */
    public static final Parcelable.Creator<BlobQuintet> CREATOR = new ParcelCreator(6);
    public final byte[] firstBytes;
    public final byte[] secondBytes;
    public final byte[] thirdBytes;
    public final byte[] fourthBytes;
    public final byte[] fifthBytes;

    /**
     * Stores the arrays as given, without copying them, so later changes to a caller's array show
     * up in the next write.
     */
    public BlobQuintet(byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, byte[] fourthBytes, byte[] fifthBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
        this.fourthBytes = fourthBytes;
        this.fifthBytes = fifthBytes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The first array goes under id 2, and no field uses id 1. A null array is left out of the
        // block.
        SafeParcelWriter.writeByteArray(dest, 2, this.firstBytes, false);
        SafeParcelWriter.writeByteArray(dest, 3, this.secondBytes, false);
        SafeParcelWriter.writeByteArray(dest, 4, this.thirdBytes, false);
        SafeParcelWriter.writeByteArray(dest, 5, this.fourthBytes, false);
        SafeParcelWriter.writeByteArray(dest, 6, this.fifthBytes, false);
        // Back-fills the block length last, so it covers all five fields.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
