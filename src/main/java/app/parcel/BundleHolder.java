/*
 * Wraps one Bundle as a safe-parcel record whose only field has id 2, bracketed by an object
 * header so the matching creator can find where the record ends.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by app.parcel.TypedCreator(0); writeToParcel writes the field ids that creator reads.
 */
public final class BundleHolder extends AbstractSafeParcelable {
    /**
     * The creator reads what writeToParcel writes, so the field id used below and the one the
     * creator expects must change together.
     */
    public static final Parcelable.Creator<BundleHolder> CREATOR = new TypedCreator(0);
    public final Bundle payload;

    public BundleHolder(Bundle payload) {
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null payload leaves field 2 out of the parcel instead of writing
        // an empty entry.
        SafeParcelWriter.writeBundle(dest, 2, this.payload, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
