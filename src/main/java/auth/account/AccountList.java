/*
 * Wraps a version code and a list of items, and writes them into a Parcel as field 1 (an int) and
 * field 2 (a typed list).
 */
package auth.account;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import util.ParcelWriter;

public final class AccountList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountList> CREATOR = new ParcelCreator(15);
    public final int versionCode;
    public final List items;

    public AccountList(int versionCode, ArrayList items) {
        this.versionCode = versionCode;
        // A null list is rejected here, so items is never null afterwards; an empty list is
        // accepted.
        if (items == null) {
            throw new NullPointerException("null reference");
        } else {
            this.items = items;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        // The list goes after the int field and before the header opened above is closed.
        ParcelWriter.writeTypedList(dest, 2, this.items, false);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
