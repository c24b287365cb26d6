package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import app.parcel2.ParcelCreator;

/**
 * Token binding status of a fido request (present, supported, not-supported), written as its bare string; rebuilt by
 * app.parcel2.ParcelCreator(24), which reads that string back through fromString.
 */
public enum TokenBindingValue implements Parcelable {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    public static final Parcelable.Creator<TokenBindingValue> CREATOR = new ParcelCreator(24);
    public final String value;

    TokenBindingValue(String value) {
        this.value = value;
    }

    /**
     * Matches value exactly: "not-supported" gives NOT_SUPPORTED, while "NOT_SUPPORTED",
     * "not_supported" or null throw UnsupportedTokenBindingStatusException.
     */
    public static TokenBindingValue fromString(String value) throws TokenBinding.UnsupportedTokenBindingStatusException {
        for (TokenBindingValue item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new TokenBinding.UnsupportedTokenBindingStatusException(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the lowercase wire string, not the constant name or ordinal; the creator depends
        // on fromString accepting it back.
        dest.writeString(this.value);
    }
}
