/*
 * Writes the country list as typed field 2 inside one object header, which CREATOR reads back into
 * a request.
 */
package com.google.android.gms.identity.intents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.List;

/**
 * Stand-in for play-services-identity's UserAddressRequest (not served here): the allowed
 * countries in field 2, rebuilt by the app's parcel.ParcelCreator(27).
 */
public final class UserAddressRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAddressRequest> CREATOR = new parcel.ParcelCreator(27);
    public List<CountrySpecification> a;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 2, this.a, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
