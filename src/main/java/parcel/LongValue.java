/*
 * Wraps a single long, written as field 1 of a safe-parcel object between the header and its
 * length patch.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(10); writeToParcel writes the field ids that creator reads.
 */
public final class LongValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LongValue> CREATOR = new ParcelCreator(10);
    public final long longValue;

    public LongValue(long longValue) {
        this.longValue = longValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // writeLong always emits the field, so a value of 0 is sent explicitly rather than left
        // out the way null boxed fields are.
        SafeParcelWriter.writeLong(dest, 1, this.longValue);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
