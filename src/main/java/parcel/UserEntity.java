/*
 * Carries three version strings and a byte array as a safe-parcel record written as fields 2 to 5.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(22); writeToParcel writes the field ids that creator reads.
 */
public final class UserEntity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserEntity> CREATOR = new ParcelCreator(22);
    public final String version;
    public final String version3;
    public final String version2;
    public final byte[] bytes;

    public UserEntity(String version, String version3, String version2, byte[] bytes) {
        this.version = version;
        this.version3 = version3;
        this.version2 = version2;
        this.bytes = bytes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader uses this mark to store the size of everything written after it.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Ids do not follow the constructor's argument order: bytes is id 2, then version,
        // version3 and version2 are ids 3, 4 and 5, and any null value is omitted from the block.
        SafeParcelWriter.writeByteArray(dest, 2, this.bytes, false);
        SafeParcelWriter.writeString(dest, 3, this.version, false);
        SafeParcelWriter.writeString(dest, 4, this.version3, false);
        SafeParcelWriter.writeString(dest, 5, this.version2, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
