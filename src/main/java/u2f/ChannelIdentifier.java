/*
 * Immutable parcel record of an int type and two strings, written as fields 2, 3 and 4.
 */
package u2f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelCreator;

/**
 * Record built by parcel.ParcelCreator(19); writeToParcel writes the field ids that creator reads.
 */
public final class ChannelIdentifier extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChannelIdentifier> CREATOR = new ParcelCreator(19);
    public final int type;
    public final String stringValue;
    public final String objectValue;

    public ChannelIdentifier(int type, String stringValue, String objectValue) {
        this.type = type;
        this.stringValue = stringValue;
        this.objectValue = objectValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Ids start at 2, and no field uses id 1. type is a primitive int and is written on every
        // call. Either string is left out when null, so the reader finds it absent rather than
        // empty.
        SafeParcelWriter.writeInt(dest, 2, this.type);
        SafeParcelWriter.writeString(dest, 3, this.stringValue, false);
        SafeParcelWriter.writeString(dest, 4, this.objectValue, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
