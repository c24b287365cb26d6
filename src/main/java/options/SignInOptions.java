/*
 * Holds a string, four flags and a binder, and writes them as SafeParcel fields 1 to 6. It follows
 * the constructor's order, with the binder between the second and third flags, all inside one
 * size-prefixed object.
 */
package options;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(5); writeToParcel writes the field ids that creator reads.
 */
public final class SignInOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInOptions> CREATOR = new ParcelCreator(5);
    public final String version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final IBinder binder;
    public final boolean thirdFlag;
    public final boolean fourthFlag;

    public SignInOptions(String version, boolean firstFlag, boolean secondFlag, IBinder binder, boolean thirdFlag, boolean fourthFlag) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.binder = binder;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // A null version is dropped from the parcel, since writeNull is false.
        SafeParcelWriter.writeString(dest, 1, this.version, false);
        SafeParcelWriter.writeBoolean(dest, 2, this.firstFlag);
        SafeParcelWriter.writeBoolean(dest, 3, this.secondFlag);
        // The binder travels as a reference, not as copied data; a null binder writes no field 4,
        // while the boolean ids on both sides of it are always written.
        SafeParcelWriter.writeIBinder(dest, 4, this.binder, false);
        SafeParcelWriter.writeBoolean(dest, 5, this.thirdFlag);
        // Field 6 is the last id; the finishObjectHeader call below must stay after it so that the
        // recorded size covers every field.
        SafeParcelWriter.writeBoolean(dest, 6, this.fourthFlag);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
