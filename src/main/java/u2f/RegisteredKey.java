package u2f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelCreator;

/**
 * Record built by parcel.ParcelCreator(22); writeToParcel writes the field ids that creator reads.
 */
public final class RegisteredKey extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegisteredKey> CREATOR = new ParcelCreator(22);
    public final String str;
    public final String secondStr;
    public final int versionCode;
    public final byte[] data;

    public RegisteredKey(String str, String secondStr, int versionCode, byte[] data) {
        this.str = str;
        this.secondStr = secondStr;
        this.versionCode = versionCode;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeString(dest, 2, this.str, false);
        SafeParcelWriter.writeByteArray(dest, 3, this.data, false);
        SafeParcelWriter.writeString(dest, 4, this.secondStr, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
