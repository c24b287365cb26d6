/*
 * Immutable parcel record of a protocol version, an app id, a version code and a byte array,
 * written as fields 1 to 4.
 */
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
    public final String protocolVersion;
    public final String appId;
    public final int versionCode;
    public final byte[] challengeValue;

    public RegisteredKey(String protocolVersion, String appId, int versionCode, byte[] challengeValue) {
        this.protocolVersion = protocolVersion;
        this.appId = appId;
        this.versionCode = versionCode;
        this.challengeValue = challengeValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The write order and ids differ from the constructor. versionCode is id 1,
        // protocolVersion 2, the byte array 3 and appId 4, matching what the creator reads.
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeString(dest, 2, this.protocolVersion, false);
        // The array is written as a length-prefixed byte block, and a null array is left out.
        SafeParcelWriter.writeByteArray(dest, 3, this.challengeValue, false);
        SafeParcelWriter.writeString(dest, 4, this.appId, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
