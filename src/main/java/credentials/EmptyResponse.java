/*
 * A record with no fields, whose parcel form is only an object header.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(26); writeToParcel writes the field ids that creator reads.
 */
public final class EmptyResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyResponse> CREATOR = new TypedCreator(26);

    public EmptyResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header pair is written even with no fields, which gives an object of content size
        // zero that a reader can still step over by its header.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
