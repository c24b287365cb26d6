/*
 * Holds three strings and a nullable Boolean, written as fields 2 to 5 of a safe-parcel object in
 * declaration order; no field uses id 1.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(9); writeToParcel writes the field ids that creator reads.
 */
public final class PagerPageListener extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PagerPageListener> CREATOR = new ParcelCreator(9);
    public final String str;
    /**
     * Boxed, so it has three states: true, false, or absent.
     */
    public final Boolean flag;
    public final String secondStr;
    public final String thirdStr;

    public PagerPageListener(String str, Boolean flag, String secondStr, String thirdStr) {
        this.str = str;
        this.flag = flag;
        this.secondStr = secondStr;
        this.thirdStr = thirdStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.str, false);
        // A null flag omits field 3, so a reader sees the field as missing rather than false; the
        // same holds for each null string.
        SafeParcelWriter.writeBooleanObject(dest, 3, this.flag, false);
        SafeParcelWriter.writeString(dest, 4, this.secondStr, false);
        SafeParcelWriter.writeString(dest, 5, this.thirdStr, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
