/*
 * Writes an AccountList of two AccountInfo entries to a Parcel and reads it back through CREATOR,
 * checking that the version, type codes, names and accounts survive the round trip.
 */
package auth.account;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.os.Parcel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    @Test
    public void accountListSurvivesWriteToParcelAndCreator() {
        ArrayList<AccountInfo> items = new ArrayList<>();
        items.add(new AccountInfo(1, 3, "painter@example.test", null));
        items.add(new AccountInfo(1, 4, null, new Account("other@example.test", "com.example")));
        Parcel parcel = Parcel.obtain();
        new AccountList(2, items).writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from its start; without this, reading would begin
        // after the written data.
        parcel.setDataPosition(0);

        AccountList list = AccountList.CREATOR.createFromParcel(parcel);

        assertEquals(2, list.versionCode);
        assertEquals(2, list.items.size());
        AccountInfo first = (AccountInfo) list.items.get(0);
        assertEquals(3, first.type);
        assertEquals("painter@example.test", first.accountName);
        // The first entry was written with a name and no Account, and it comes back with an
        // Account of that name and type com.google.
        assertEquals(new Account("painter@example.test", "com.google"), first.account);
        AccountInfo second = (AccountInfo) list.items.get(1);
        assertEquals(4, second.type);
        assertEquals(new Account("other@example.test", "com.example"), second.account);
    }
}
