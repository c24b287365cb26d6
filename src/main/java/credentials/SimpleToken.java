/*
 * Holds one immutable string and writes it in the SafeParcel layout: a header that records the
 * object's size, then the string as field 1, which CREATOR reads back.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(29); writeToParcel writes the field ids that creator reads.
 */
public final class SimpleToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SimpleToken> CREATOR = new TypedCreator(29);
    public final String content;

    public SimpleToken(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null content writes no field at all, so the reader finds field 1
        // missing rather than holding a null entry.
        SafeParcelWriter.writeString(dest, 1, this.content, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
