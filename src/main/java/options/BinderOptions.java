/*
 * Holds a string, a binder and two flags, and writes them as SafeParcel fields 1 to 4 inside a
 * header that records the object's size, for CREATOR to read back.
 */
package options;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(7); writeToParcel writes the field ids that creator reads.
 */
public final class BinderOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderOptions> CREATOR = new ParcelCreator(7);
    public final String text;
    public final IBinder iBinder;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public BinderOptions(String text, IBinder iBinder, boolean firstFlag, boolean secondFlag) {
        this.text = text;
        this.iBinder = iBinder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.text, false);
        // The binder goes into the parcel as a live reference rather than as copied data; a null
        // binder writes nothing for field 2.
        SafeParcelWriter.writeIBinder(dest, 2, this.iBinder, false);
        // The two flags are always present in the parcel, whatever the string and binder fields
        // hold.
        SafeParcelWriter.writeBoolean(dest, 3, this.firstFlag);
        SafeParcelWriter.writeBoolean(dest, 4, this.secondFlag);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
