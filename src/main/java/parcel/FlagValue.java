/*
 * Wraps one boolean and writes it under id 1 as a one-field block, built through the app.parcel2
 * creator.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(26); writeToParcel writes the field ids that creator reads.
 */
public final class FlagValue extends AbstractSafeParcelable {
    /**
     * The import makes this ParcelCreator the app.parcel2 class, not the one in this package, and
     * 26 counts in that creator's numbering.
     */
    public static final Parcelable.Creator<FlagValue> CREATOR = new ParcelCreator(26);
    public final boolean flag;

    public FlagValue(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // A boolean is never null, so this field is always present in the block.
        SafeParcelWriter.writeBoolean(dest, 1, this.flag);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
