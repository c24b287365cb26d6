/*
 * Carries two ints and an Intent as a safe-parcel record, fields 1 to 3, in one length-prefixed
 * block.
 */
package results;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(5); writeToParcel writes the field ids that creator reads.
 */
public final class IntentResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentResult> CREATOR = new TypedCreator(5);
    public final int flag;
    public final int okLike;
    public final Intent payload;

    public IntentResult(int flag, int okLike, Intent payload) {
        this.flag = flag;
        this.okLike = okLike;
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned mark lets finishObjectHeader fill in the block length once the fields are
        // written.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Both ints are always written; the Intent is written as a nested parcelable with the
        // caller's flags and is omitted when null because writeNull is false.
        SafeParcelWriter.writeInt(dest, 1, this.flag);
        SafeParcelWriter.writeInt(dest, 2, this.okLike);
        SafeParcelWriter.writeParcelable(dest, 3, this.payload, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
