/*
 * Wraps one boolean and writes it under id 1 in its own block, using a creator from a different
 * package than BooleanHolder's.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(11); writeToParcel writes the field ids that creator reads.
 */
public final class BooleanValue extends AbstractSafeParcelable {
    /**
     * The import makes this the app.parcel2 ParcelCreator, not this package's class of the same
     * name, and 11 counts in that creator's numbering.
     */
    public static final Parcelable.Creator<BooleanValue> CREATOR = new ParcelCreator(11);
    public final boolean flag;

    public BooleanValue(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.flag);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
