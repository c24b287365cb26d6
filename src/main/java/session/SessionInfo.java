/*
 * Mutable parcel record holding one session's state in thirteen tagged fields: a provider object,
 * the current ProviderInfo, lists of ProviderInfo and provider entries, a TimeWindow, a PhoneInfo
 * and a LinkInfo, among others. Callers fill the public fields, then writeToParcel writes them in
 * id order 1 to 13, nesting each record in its own header block.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzafp;

import java.util.ArrayList;

import app.parcel.TypedCreator;
import credentials.PhoneInfo;

/**
 * Record built by app.parcel.TypedCreator(10); writeToParcel writes the field ids that creator reads.
 */
public final class SessionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new TypedCreator(10);
    public zzafm provider;
    public ProviderInfo currentProvider;
    public String secret;
    public String hint;
    public ArrayList<ProviderInfo> result;
    public ArrayList<String> involved;
    public String sync;
    public Boolean enrolled;
    public TimeWindow window;
    public boolean isNewUser;
    public PhoneInfo phone;
    public LinkInfo link;
    public ArrayList<zzafp> providers;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.provider, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, this.currentProvider, flags, false);
        SafeParcelWriter.writeString(dest, 3, this.secret, false);
        SafeParcelWriter.writeString(dest, 4, this.hint, false);
        SafeParcelWriter.writeTypedList(dest, 5, this.result, false);
        // involved is written as a plain list of strings, and a null list is left out.
        SafeParcelWriter.writeStringList(dest, 6, this.involved, false);
        SafeParcelWriter.writeString(dest, 7, this.sync, false);
        // enrolled is a Boolean object so it can be absent, and null is skipped. isNewUser at id
        // 10 is a primitive and is written every time, false included.
        SafeParcelWriter.writeBooleanObject(dest, 8, this.enrolled, false);
        SafeParcelWriter.writeParcelable(dest, 9, this.window, flags, false);
        SafeParcelWriter.writeBoolean(dest, 10, this.isNewUser);
        SafeParcelWriter.writeParcelable(dest, 11, this.phone, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, this.link, flags, false);
        SafeParcelWriter.writeTypedList(dest, 13, this.providers, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
