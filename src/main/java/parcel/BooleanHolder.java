/*
 * Wraps one boolean and writes it as a one-field block under id 1.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(3); writeToParcel writes the field ids that creator reads.
 */
public final class BooleanHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanHolder> CREATOR = new ParcelCreator(3);
    public final boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Writes a 4-byte field header followed by the value as a 4-byte int, 1 or 0, so the block
        // body is 8 bytes.
        SafeParcelWriter.writeBoolean(dest, 1, this.flag);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
