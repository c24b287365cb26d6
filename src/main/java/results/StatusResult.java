/*
 * Carries an int and a play-services account-resolution request as a safe-parcel record with
 * fields 1 and 2.
 */
package results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(7); writeToParcel writes the field ids that creator reads.
 */
public final class StatusResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new TypedCreator(7);
    public final int value;
    public final ResolveAccountRequest detail;

    public StatusResult(int value, ResolveAccountRequest detail) {
        this.value = value;
        this.detail = detail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field must be written between this mark and finishObjectHeader, which then stores
        // the block's length.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Id 1 is always written; the request at id 2 goes in as a nested parcelable with the same
        // flags, and a null request writes nothing.
        SafeParcelWriter.writeInt(dest, 1, this.value);
        SafeParcelWriter.writeParcelable(dest, 2, this.detail, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
