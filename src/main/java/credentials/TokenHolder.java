/*
 * Holds a single immutable string and writes it as SafeParcel field 1 between a header and its
 * closing size, which CREATOR reads back.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(17); writeToParcel writes the field ids that creator reads.
 */
public final class TokenHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenHolder> CREATOR = new TypedCreator(17);
    public final String value;

    public TokenHolder(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // A null value is skipped entirely because writeNull is false, so field 1 simply does not
        // appear in the parcel.
        SafeParcelWriter.writeString(dest, 1, this.value, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
