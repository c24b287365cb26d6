/*
 * Immutable parcel record of a registration request: an optional id and timeout, an app id Uri,
 * lists of RegisteredKey and ClientData, a ChannelIdentifier and a display hint, written as fields
 * 2 to 8. Each nested record writes its own block through its writeToParcel, so one call carries
 * the full key and client-data trees.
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
 * Record built by parcel.ParcelCreator(23); writeToParcel writes the field ids that creator reads.
 */
public final class RegisterRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegisterRequestParams> CREATOR = new ParcelCreator(23);
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final ArrayList<RegisteredKey> registeredKeys;
    public final ArrayList<ClientData> clientDataList;
    public final ChannelIdentifier channelIdentifier;
    public final String displayHint;

    public RegisterRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, ArrayList<RegisteredKey> registeredKeys, ArrayList<ClientData> clientDataList, ChannelIdentifier channelIdentifier, String displayHint) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.registeredKeys = registeredKeys;
        this.clientDataList = clientDataList;
        this.channelIdentifier = channelIdentifier;
        this.displayHint = displayHint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // requestId and timeoutSeconds are boxed so they can be absent. A null Integer or Double
        // is skipped instead of being written as 0.
        SafeParcelWriter.writeIntegerObject(dest, 2, this.requestId, false);
        SafeParcelWriter.writeDoubleObject(dest, 3, this.timeoutSeconds, false);
        // A Uri is Parcelable, so it goes in through writeParcelable like the nested records do.
        SafeParcelWriter.writeParcelable(dest, 4, this.appId, flags, false);
        SafeParcelWriter.writeTypedList(dest, 5, this.registeredKeys, false);
        SafeParcelWriter.writeTypedList(dest, 6, this.clientDataList, false);
        SafeParcelWriter.writeParcelable(dest, 7, this.channelIdentifier, flags, false);
        SafeParcelWriter.writeString(dest, 8, this.displayHint, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
