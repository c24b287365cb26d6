/*
 * Holds a version code, a type, an account name and an Android Account, and writes them into a
 * Parcel as four numbered fields. The constructor fills in the Account from the name when none is
 * given.
 */
package auth.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import creators.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import util.ParcelWriter;

public final class AccountInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new ParcelCreator(14);
    public final int versionCode;
    public final int type;
    public final String accountName;
    public final Account account;

    public AccountInfo(int versionCode, int type, String accountName, Account account) {
        this.versionCode = versionCode;
        this.type = type;
        this.accountName = accountName;
        // Only a null account with a non-empty name triggers this. A null account with a null or
        // empty name stays null, and a supplied account is kept even if its name differs.
        if (account == null && !TextUtils.isEmpty(accountName)) {
            account = new Account(accountName, "com.google");
        }
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must be handed to finishObjectHeader after every field is
        // written, so all field writes sit between these two calls.
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.type);
        ParcelWriter.writeString(dest, 3, this.accountName, false);
        ParcelWriter.writeParcelable(dest, 4, this.account, flags, false);
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
