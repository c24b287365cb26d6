/*
 * Carries two immutable strings and writes them as SafeParcel fields 1 and 2 inside a
 * size-prefixed header, for CREATOR to read back.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(18); writeToParcel writes the field ids that creator reads.
 */
public final class TokenPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenPair> CREATOR = new TypedCreator(18);
    public final String active;
    public final String passive;

    public TokenPair(String active, String passive) {
        this.active = active;
        this.passive = passive;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The ids, not the write order, identify each field: active is always 1 and passive is
        // always 2. A null string is omitted rather than written, because writeNull is false.
        SafeParcelWriter.writeString(dest, 1, this.active, false);
        SafeParcelWriter.writeString(dest, 2, this.passive, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
