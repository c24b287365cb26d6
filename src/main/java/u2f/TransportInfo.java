/*
 * Immutable parcel record of a key's transports: a version code, a protocol version string, a list
 * of Transport values and a key handle, written as fields 1 to 4.
 */
package u2f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import parcel.ParcelCreator;

/**
 * Record built by parcel.ParcelCreator(20); writeToParcel writes the field ids that creator reads.
 */
public final class TransportInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TransportInfo> CREATOR = new ParcelCreator(20);
    public final int versionCode;
    public final String protocolVersion;
    public final ArrayList<Transport> transports;
    public final byte[] keyHandle;

    public TransportInfo(int versionCode, String protocolVersion, ArrayList<Transport> transports, byte[] keyHandle) {
        this.versionCode = versionCode;
        this.protocolVersion = protocolVersion;
        this.transports = transports;
        this.keyHandle = keyHandle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // versionCode is a primitive and is written on every call. The other three fields are
        // skipped when null.
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeByteArray(dest, 2, this.keyHandle, false);
        SafeParcelWriter.writeString(dest, 3, this.protocolVersion, false);
        // Transport values go out through writeTypedList, so the list count comes first and then
        // each value is written by its own writeToParcel.
        SafeParcelWriter.writeTypedList(dest, 4, this.transports, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
