/*
 * Writes a tagged count with its time as a three-field safe-parcel record: string at id 1, long at
 * id 2, int at id 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by app.parcel.TypedCreator(2); writeToParcel writes the field ids that creator reads.
 */
public final class TimedValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimedValue> CREATOR = new TypedCreator(2);
    public final String tag;
    public final long ts;
    public final int count;

    public TimedValue(String tag, long ts, int count) {
        this.tag = tag;
        this.ts = ts;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // A null tag is omitted; ts and count are always written.
        SafeParcelWriter.writeString(dest, 1, this.tag, false);
        SafeParcelWriter.writeLong(dest, 2, this.ts);
        SafeParcelWriter.writeInt(dest, 3, this.count);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
