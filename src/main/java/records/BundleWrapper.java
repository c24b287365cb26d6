/*
 * Carries one Bundle as a safe-parcel record, written under field id 1 inside a length-prefixed
 * block.
 */
package records;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelCreator;

/**
 * Record built by parcel.ParcelCreator(29); writeToParcel writes the field ids that creator reads.
 */
public final class BundleWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleWrapper> CREATOR = new ParcelCreator(29);
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Id 1 is the only field; because writeNull is false, a null bundle is left out entirely,
        // and the block then holds no fields.
        SafeParcelWriter.writeBundle(dest, 1, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
