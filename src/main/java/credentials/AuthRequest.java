/*
 * Keeps continue-URL, package, bundle and provider strings plus an install flag, and writes them
 * as one safe-parcel object.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(19); writeToParcel writes the field ids that creator reads.
 */
public final class AuthRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthRequest> CREATOR = new TypedCreator(19);
    public final String continueUrl;
    public final String androidPackageName;
    public final String iosBundleId;
    public final String providerId;
    public final boolean installApp;

    public AuthRequest(String continueUrl, String androidPackageName, String iosBundleId, String providerId, boolean installApp) {
        this.continueUrl = continueUrl;
        this.androidPackageName = androidPackageName;
        this.iosBundleId = iosBundleId;
        this.providerId = providerId;
        this.installApp = installApp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the position of the size placeholder that finishObjectHeader
        // fills in after the fields, so every field write must sit between these two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.continueUrl, false);
        SafeParcelWriter.writeString(dest, 2, this.androidPackageName, false);
        // The ids run 1, 2, 4, 5, 6 and do not follow the constructor's argument order:
        // providerId, the fourth argument, goes out last under id 6, after the flag.
        SafeParcelWriter.writeString(dest, 4, this.iosBundleId, false);
        SafeParcelWriter.writeBoolean(dest, 5, this.installApp);
        SafeParcelWriter.writeString(dest, 6, this.providerId, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
