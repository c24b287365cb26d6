/*
 * Rebuilds one of two auth records from a safe-parcel stream, picking the record by the number
 * given at construction. createFromParcel reads field headers up to the object's end and
 * dispatches on each field id, then builds the record from the fields it saw; newArray makes the
 * same choice.
 */
package creators;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import auth.account.AccountInfo;
import auth.account.AccountList;

import java.util.ArrayList;

import reader.ParcelReader;

/**
 * Creator of the auth records, chosen by the number given at construction: 14 rebuilds an
 * AccountInfo (ids 1 to 4), 15 an AccountList (id 1 version, id 2 its AccountInfo items).
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the creator's life: 14 picks AccountInfo and any other value picks AccountList, so
     * both methods must test it the same way.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these starting values; an AccountInfo parcel holding
        // only id 3 comes back with versionCode 0, type 0 and a null account.
        int versionCode = 0;
        if (this.type == 14) {
            int type = 0;
            String accountName = null;
            Account account = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The cast to char keeps the header's low 16 bits, which are the field id; a
                // header whose low 16 bits are 3 fills accountName.
                switch ((char) header) {
                    case 1:
                        versionCode = ParcelReader.readInt(header, parcel);
                        break;
                    case 2:
                        type = ParcelReader.readInt(header, parcel);
                        break;
                    case 3:
                        accountName = ParcelReader.createString(header, parcel);
                        break;
                    case 4:
                        account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        break;
                    default:
                        ParcelReader.skipUnknownField(header, parcel);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new AccountInfo(versionCode, type, accountName, account);
        }
        // Any type other than 14 lands here, not only 15, and items stays null when no id 2 field
        // appears.
        ArrayList<AccountInfo> items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    items = ParcelReader.createTypedList(parcel, header, AccountInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new AccountList(versionCode, items);
    }

    @Override
    public final Object[] newArray(int size) {
        if (this.type == 14) {
            return new AccountInfo[size];
        }
        return new AccountList[size];
    }
}
