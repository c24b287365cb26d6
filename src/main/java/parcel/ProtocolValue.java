package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzax;

import app.parcel2.ParcelCreator;

/**
 * User verification requirement of a fido request (required, preferred, discouraged), written as its bare string; rebuilt by
 * app.parcel2.ParcelCreator(27), which reads that string back through fromString.
 */
public enum ProtocolValue implements Parcelable {
    REQUIRED("required"),
    PREFERRED("preferred"),
    DISCOURAGED("discouraged");

    public static final Parcelable.Creator<ProtocolValue> CREATOR = new ParcelCreator(27);
    public final String value;

    ProtocolValue(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match on value: "preferred" gives PREFERRED, while "Preferred" or null
     * throws zzax.
     */
    public static ProtocolValue fromString(String value) throws zzax {
        for (ProtocolValue item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new zzax(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the string goes out, not the ordinal; reordering constants is harmless, but a
        // changed string makes fromString reject it.
        dest.writeString(this.value);
    }
}
