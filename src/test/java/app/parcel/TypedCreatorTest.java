/*
 * Round-trips a Challenge. The test writes four tagged fields by hand and checks that
 * TypedCreator(20) puts each one back in the right member.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import credentials.Challenge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedCreatorTest {

    @Test
    public void recordWrittenFieldByFieldComesBackWhole() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "challenge", false);
        SafeParcelWriter.writeString(parcel, 2, "https://verify.test", false);
        SafeParcelWriter.writeLong(parcel, 3, 1234L);
        SafeParcelWriter.writeString(parcel, 4, "email", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinding to 0 makes the creator read from the header just written; without it, reading
        // would start past the end of the data.
        parcel.setDataPosition(0);

        // The creator maps ids 1 to 4 onto challenge, verifyUrl, expiry and kind, whatever order
        // the members are declared in.
        Challenge challenge = (Challenge) new TypedCreator(20).createFromParcel(parcel);

        assertEquals(1234L, challenge.expiry);
        assertEquals("challenge", challenge.challenge);
        assertEquals("https://verify.test", challenge.verifyUrl);
        assertEquals("email", challenge.kind);
    }
}
