/*
 * Holds two strings and writes them under ids 2 and 3 as one block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(25); writeToParcel writes the field ids that creator reads.
 */
public final class ExtraValue extends AbstractSafeParcelable {
    /**
     * Here the imported app.parcel2 ParcelCreator is used, so 25 counts in that creator's
     * numbering and not in this package's.
     */
    public static final Parcelable.Creator<ExtraValue> CREATOR = new ParcelCreator(25);
    public final String version;
    public final String text;

    public ExtraValue(String version, String text) {
        this.version = version;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The first string takes id 2, and no field uses id 1. A null string is left out of the
        // block.
        SafeParcelWriter.writeString(dest, 2, this.version, false);
        SafeParcelWriter.writeString(dest, 3, this.text, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
