/*
 * Wraps one string and writes it under id 2 as a one-field block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(17); writeToParcel writes the field ids that creator reads.
 */
public final class BundleHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator(17);
    public final String str;

    public BundleHolder(String str) {
        this.str = str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The only field uses id 2, and nothing is written under id 1. A null string is left out,
        // so the block is then empty.
        SafeParcelWriter.writeString(dest, 2, this.str, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
