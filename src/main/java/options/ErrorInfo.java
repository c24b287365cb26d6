/*
 * Holds two ints, a PendingIntent and a string, and writes them as SafeParcel fields 1 to 4 in one
 * size-prefixed object for CREATOR to read.
 */
package options;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(3); writeToParcel writes the field ids that creator reads.
 */
public final class ErrorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ErrorInfo> CREATOR = new ParcelCreator(3);
    public final int intValue;
    public final int otherInt;
    public final PendingIntent pendingIntent;
    public final String errorText;

    public ErrorInfo(int intValue, int otherInt, PendingIntent pendingIntent, String errorText) {
        this.intValue = intValue;
        this.otherInt = otherInt;
        this.pendingIntent = pendingIntent;
        this.errorText = errorText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Both ints are written unconditionally, so 0 reaches the reader as an explicit value.
        SafeParcelWriter.writeInt(dest, 1, this.intValue);
        SafeParcelWriter.writeInt(dest, 2, this.otherInt);
        // The PendingIntent is written as a nested parcelable using the same flags; when it is
        // null the field is skipped, and a null errorText is skipped too.
        SafeParcelWriter.writeParcelable(dest, 3, this.pendingIntent, flags, false);
        SafeParcelWriter.writeString(dest, 4, this.errorText, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
