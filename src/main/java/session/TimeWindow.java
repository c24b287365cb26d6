/*
 * Immutable pair of longs, start and finish, written as fields 1 and 2.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(11); writeToParcel writes the field ids that creator reads.
 */
public final class TimeWindow extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeWindow> CREATOR = new TypedCreator(11);
    public final long start;
    public final long finish;

    public TimeWindow(long start, long finish) {
        this.start = start;
        this.finish = finish;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header's length lets a reader step over the whole window block as one unit.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Both values are primitives, so both fields are written on every call, zero included.
        // Nothing here checks that start comes before finish.
        SafeParcelWriter.writeLong(dest, 1, this.start);
        SafeParcelWriter.writeLong(dest, 2, this.finish);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
