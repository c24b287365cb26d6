/*
 * Wraps one nullable string, written as field 1 of a safe-parcel object; when the string is null,
 * the object has a header and no fields.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(13); writeToParcel writes the field ids that creator reads.
 */
public final class StringValue extends AbstractSafeParcelable {
    /**
     * Passes 13 to app.parcel2.ParcelCreator, whereas ItemEntry passes the same number to
     * parcel.ParcelCreator, which is a different class.
     */
    public static final Parcelable.Creator<StringValue> CREATOR = new ParcelCreator(13);
    public final String version;

    public StringValue(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.version, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
