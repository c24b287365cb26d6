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
public final class LocationSpec extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationSpec> CREATOR = new Parcelable.Creator<LocationSpec>() {
        @Override
        public LocationSpec createFromParcel(Parcel parcel) {
            // end bounds this record's block in the parcel.
            int end = ParcelReader.validateObjectHeader(parcel);
            // Reads one field header per pass and passes it to skipUnknownField; an empty block,
            // where end is already reached, skips the loop.
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel.readInt(), parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new LocationSpec();
        }

        @Override
        public LocationSpec[] newArray(int size) {
            return new LocationSpec[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an empty block, since the creator keeps no fields to write back.
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
