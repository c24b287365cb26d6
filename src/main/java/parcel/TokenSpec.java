package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import reader.ParcelReader;

/**
 * Record read as a nested field of another record. No code reads its fields, so it keeps
 * none: its creator skips them and it writes an empty block.
 */
public final class TokenSpec extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenSpec> CREATOR = new Parcelable.Creator<TokenSpec>() {
        @Override
        public TokenSpec createFromParcel(Parcel parcel) {
            // end bounds the fields this creator consumes.
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // Each pass consumes a header int, then its field via skipUnknownField; nothing
                // read is kept.
                ParcelReader.skipUnknownField(parcel.readInt(), parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new TokenSpec();
        }

        @Override
        public TokenSpec[] newArray(int size) {
            return new TokenSpec[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An empty block: a TokenSpec read and written again loses any fields it was read with.
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
