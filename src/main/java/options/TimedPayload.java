/*
 * Holds an int, a long and a string, and writes them as SafeParcel fields 1 to 3 in a
 * size-prefixed object for CREATOR to read back.
 */
package options;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(4); writeToParcel writes the field ids that creator reads.
 */
public final class TimedPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimedPayload> CREATOR = new ParcelCreator(4);
    public final int intValue;
    public final long timeValue;
    public final String version;

    public TimedPayload(int intValue, long timeValue, String version) {
        this.intValue = intValue;
        this.timeValue = timeValue;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The string is field 1 even though it is the constructor's last argument; the ids here
        // must match what the reader expects, whatever the constructor order.
        SafeParcelWriter.writeString(dest, 1, this.version, false);
        SafeParcelWriter.writeInt(dest, 2, this.intValue);
        // The long is always written, including 0; only the string can be missing, when it is
        // null.
        SafeParcelWriter.writeLong(dest, 3, this.timeValue);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
