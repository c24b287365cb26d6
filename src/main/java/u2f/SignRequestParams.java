/*
 * Immutable parcel record of a sign request, laid out like RegisterRequestParams except that field
 * 5 holds a single byte array instead of a list of RegisteredKey. Fields 2 to 8 carry the optional
 * id and timeout, the app id Uri, that array, the ClientData list, a ChannelIdentifier and a
 * display hint.
 */
package u2f;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import parcel.ParcelCreator;

/**
 * Record built by parcel.ParcelCreator(25); writeToParcel writes the field ids that creator reads.
 */
public final class SignRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignRequestParams> CREATOR = new ParcelCreator(25);
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final byte[] defaultSignChallenge;
    public final ArrayList<ClientData> clientDataList;
    public final ChannelIdentifier channelIdentifier;
    public final String displayHint;

    public SignRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, byte[] defaultSignChallenge, ArrayList<ClientData> clientDataList, ChannelIdentifier channelIdentifier, String displayHint) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.defaultSignChallenge = defaultSignChallenge;
        this.clientDataList = clientDataList;
        this.channelIdentifier = channelIdentifier;
        this.displayHint = displayHint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The boxed id and timeout let either be absent; a null one is skipped rather than written
        // as zero.
        SafeParcelWriter.writeIntegerObject(dest, 2, this.requestId, false);
        SafeParcelWriter.writeDoubleObject(dest, 3, this.timeoutSeconds, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.appId, flags, false);
        SafeParcelWriter.writeByteArray(dest, 5, this.defaultSignChallenge, false);
        // Each ClientData is written through its own writeToParcel, which nests its TransportInfo,
        // so this one call writes three levels of records.
        SafeParcelWriter.writeTypedList(dest, 6, this.clientDataList, false);
        SafeParcelWriter.writeParcelable(dest, 7, this.channelIdentifier, flags, false);
        SafeParcelWriter.writeString(dest, 8, this.displayHint, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
