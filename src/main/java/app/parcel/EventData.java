/*
 * Carries one named event as a safe-parcel record: name, parameters, origin and time go out under
 * ids 2 to 5 inside one object header, and the parameters travel as a nested BundleHolder record.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by app.parcel.TypedCreator(1); writeToParcel writes the field ids that creator reads.
 */
public final class EventData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventData> CREATOR = new TypedCreator(1);
    public final String eventName;
    public final BundleHolder eventParams;
    public final String eventOrigin;
    public final long whenMillis;

    public EventData(String eventName, BundleHolder eventParams, String eventOrigin, long whenMillis) {
        this.eventName = eventName;
        this.eventParams = eventParams;
        this.eventOrigin = eventOrigin;
        this.whenMillis = whenMillis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.eventName, false);
        // The nested record writes its own header inside this one, and flags is passed on so it is
        // written with the same parcel flags.
        SafeParcelWriter.writeParcelable(dest, 3, this.eventParams, flags, false);
        SafeParcelWriter.writeString(dest, 4, this.eventOrigin, false);
        // A primitive long has no null case, so id 5 is in every written record; null strings at
        // ids 2 and 4 are left out.
        SafeParcelWriter.writeLong(dest, 5, this.whenMillis);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
