/*
 * Wraps one boolean and writes it under id 1 as a one-field block, which ComplexRecord nests under
 * its id 8.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(15); writeToParcel writes the field ids that creator reads.
 */
public final class FlagHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagHolder> CREATOR = new ParcelCreator(15);
    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The flag goes out as a 4-byte header plus a 4-byte int, 1 or 0, giving an 8-byte body.
        SafeParcelWriter.writeBoolean(dest, 1, this.flag);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
