/*
 * Carries an int state, an error record and a play-services account-resolution response as a
 * safe-parcel block, fields 1 to 3.
 */
package results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;
import options.ErrorInfo;

/**
 * Record built by app.parcel.TypedCreator(8); writeToParcel writes the field ids that creator reads.
 */
public final class StatusDetail extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusDetail> CREATOR = new TypedCreator(8);
    public final int state;
    public final ErrorInfo info;
    public final ResolveAccountResponse api;

    public StatusDetail(int state, ErrorInfo info, ResolveAccountResponse api) {
        this.state = state;
        this.info = info;
        this.api = api;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // state is an int and so is always present; the two nested records follow as their own
        // blocks and are dropped when null, because writeNull is false.
        SafeParcelWriter.writeInt(dest, 1, this.state);
        SafeParcelWriter.writeParcelable(dest, 2, this.info, flags, false);
        // ResolveAccountResponse is a library parcelable, so it is written through its own
        // writeToParcel with these flags.
        SafeParcelWriter.writeParcelable(dest, 3, this.api, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
