/*
 * Immutable parcel record of eight values, set once by the constructor and written as tagged
 * fields 1 to 8. The constructor takes name, issuer and metadata in that order, but writeToParcel
 * tags metadata as 3, issuer as 4 and name as 5. The ids the creator reads, not the parameter
 * order, decide where each value lands.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(9); writeToParcel writes the field ids that creator reads.
 */
public final class ProviderInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderInfo> CREATOR = new TypedCreator(9);
    public final String token;
    public final String code;
    public final String name;
    public final String issuer;
    public final String metadata;
    public final String icon;
    public final boolean active;
    public final String identifier;

    /**
     * Stores the arguments as given with no null checks. A null string here becomes an absent
     * field when written.
     */
    public ProviderInfo(String token, String code, String name, String issuer, String metadata, String icon, boolean active, String identifier) {
        this.token = token;
        this.code = code;
        this.name = name;
        this.issuer = issuer;
        this.metadata = metadata;
        this.icon = icon;
        this.active = active;
        this.identifier = identifier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.token, false);
        SafeParcelWriter.writeString(dest, 2, this.code, false);
        SafeParcelWriter.writeString(dest, 3, this.metadata, false);
        SafeParcelWriter.writeString(dest, 4, this.issuer, false);
        SafeParcelWriter.writeString(dest, 5, this.name, false);
        SafeParcelWriter.writeString(dest, 6, this.icon, false);
        // The primitive boolean is written on every call, false included, while each string is
        // left out when it is null.
        SafeParcelWriter.writeBoolean(dest, 7, this.active);
        SafeParcelWriter.writeString(dest, 8, this.identifier, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
