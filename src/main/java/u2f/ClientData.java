/*
 * Immutable parcel record pairing a TransportInfo with a challenge string and an app id, written
 * as fields 2 to 4.
 */
package u2f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelCreator;

/**
 * Record built by parcel.ParcelCreator(24); writeToParcel writes the field ids that creator reads.
 */
public final class ClientData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientData> CREATOR = new ParcelCreator(24);
    public final TransportInfo transportInfo;
    public final String challengeValue;
    public final String appId;

    public ClientData(TransportInfo transportInfo, String challengeValue, String appId) {
        this.transportInfo = transportInfo;
        this.challengeValue = challengeValue;
        this.appId = appId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The TransportInfo is written through its own writeToParcel as a block nested inside this
        // one. When it is null, field 2 is omitted and the reader gets no transport.
        SafeParcelWriter.writeParcelable(dest, 2, this.transportInfo, flags, false);
        SafeParcelWriter.writeString(dest, 3, this.challengeValue, false);
        SafeParcelWriter.writeString(dest, 4, this.appId, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
