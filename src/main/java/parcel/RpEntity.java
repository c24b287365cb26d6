/*
 * Holds three strings, written as fields 2, 3 and 4 of a safe-parcel object; RegistrationOptions
 * nests it as its field 2.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(20); writeToParcel writes the field ids that creator reads.
 */
public final class RpEntity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RpEntity> CREATOR = new ParcelCreator(20);
    public final String text;
    public final String version;
    public final String version2;

    public RpEntity(String text, String version, String version2) {
        this.text = text;
        this.version = version;
        this.version2 = version2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Each null string is omitted, so a reader cannot tell a null from a field that was never
        // sent; an empty string is still written.
        SafeParcelWriter.writeString(dest, 2, this.text, false);
        SafeParcelWriter.writeString(dest, 3, this.version, false);
        SafeParcelWriter.writeString(dest, 4, this.version2, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
