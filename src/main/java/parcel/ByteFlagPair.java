/*
 * Holds a byte array and a flag and writes them under ids 1 and 2 as one block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(5); writeToParcel writes the field ids that creator reads.
 */
public final class ByteFlagPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteFlagPair> CREATOR = new ParcelCreator(5);
    public final byte[] bytes;
    public final boolean flag;

    public ByteFlagPair(byte[] bytes, boolean flag) {
        this.bytes = bytes;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The flag takes id 1 and the bytes id 2, the reverse of constructor order, so ids follow
        // this method and not the parameters.
        SafeParcelWriter.writeBoolean(dest, 1, this.flag);
        SafeParcelWriter.writeByteArray(dest, 2, this.bytes, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
