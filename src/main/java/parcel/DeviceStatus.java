/*
 * Holds an int and two shorts and writes them under ids 1 to 3 as one block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(0); writeToParcel writes the field ids that creator reads.
 */
public final class DeviceStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceStatus> CREATOR = new ParcelCreator(0);
    public final int value;
    public final short firstShort;
    public final short secondShort;

    public DeviceStatus(int value, short firstShort, short secondShort) {
        this.value = value;
        this.firstShort = firstShort;
        this.secondShort = secondShort;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.value);
        // Each short still fills a full 4-byte int slot after its 4-byte header, so the three
        // fields take 24 bytes: 8 for the int and 8 for each short.
        SafeParcelWriter.writeShort(dest, 2, this.firstShort);
        SafeParcelWriter.writeShort(dest, 3, this.secondShort);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
