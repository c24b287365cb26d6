/*
 * Holds a string, two ints and a flag, and writes them as SafeParcel fields 1 to 4 inside a
 * size-prefixed object that CREATOR reads back.
 */
package options;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(6); writeToParcel writes the field ids that creator reads.
 */
public final class PairOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PairOptions> CREATOR = new ParcelCreator(6);
    public final String firstString;
    public final int intField;
    public final int otherInt;
    public final boolean flag;

    public PairOptions(String firstString, int intField, int otherInt, boolean flag) {
        this.firstString = firstString;
        this.intField = intField;
        this.otherInt = otherInt;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The flag is field 1 even though it is the constructor's last argument; ids follow this
        // method, not the order of the fields, and must match what the reader expects.
        SafeParcelWriter.writeBoolean(dest, 1, this.flag);
        SafeParcelWriter.writeString(dest, 2, this.firstString, false);
        SafeParcelWriter.writeInt(dest, 3, this.intField);
        // Ints are always written, so the reader sees 0 as a value and not as a missing field.
        SafeParcelWriter.writeInt(dest, 4, this.otherInt);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
