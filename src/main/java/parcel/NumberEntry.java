/*
 * Pairs a string with a nullable Integer, written as fields 2 and 3 of a safe-parcel object; no
 * field uses id 1.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(18); writeToParcel writes the field ids that creator reads.
 */
public final class NumberEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NumberEntry> CREATOR = new ParcelCreator(18);
    public final String version;
    /**
     * Boxed, so that "no value" can be told apart from 0.
     */
    public final Integer numberValue;

    public NumberEntry(String version, Integer numberValue) {
        this.version = version;
        this.numberValue = numberValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.version, false);
        // A null numberValue writes no field 3 at all because writeNull is false, while 0 still
        // writes the field.
        SafeParcelWriter.writeIntegerObject(dest, 3, this.numberValue, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
