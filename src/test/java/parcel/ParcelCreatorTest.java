/*
 * Robolectric tests for ParcelCreator, whose int argument picks the record type it builds or the
 * array type newArray gives. Each read test writes one SafeParcel object with SafeParcelWriter, a
 * header whose length is patched at the end and then fields tagged by id, rewinds the parcel and
 * lets createFromParcel map the ids onto fields. They cover a full TransportInfo, the array types
 * for three indices, an unknown id skipped by its length, and a field of the wrong size rejected.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import u2f.TransportInfo;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    @Test
    public void recordWrittenFieldByFieldComesBackWhole() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the position of a length placeholder, which finishObjectHeader
        // fills with the object's size once all fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 2);
        SafeParcelWriter.writeByteArray(parcel, 2, new byte[] {1, 2, 3}, false);
        SafeParcelWriter.writeString(parcel, 3, "U2F_V2", false);
        SafeParcelWriter.writeTypedList(parcel, 4, Arrays.asList(Transport.USB, Transport.NFC), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds so the reader starts at the object header rather than at the end of the written
        // data.
        parcel.setDataPosition(0);

        TransportInfo info = (TransportInfo) new ParcelCreator(20).createFromParcel(parcel);

        assertEquals(2, info.versionCode);
        assertArrayEquals(new byte[] {1, 2, 3}, info.keyHandle);
        assertEquals("U2F_V2", info.protocolVersion);
        assertEquals(Arrays.asList(Transport.USB, Transport.NFC), info.transports);
        // The reader must end exactly at the object's end, with every byte consumed, including the
        // transport list.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void newArrayGivesTheMatchingType() {
        assertEquals(DeviceStatus[].class, new ParcelCreator(0).newArray(2).getClass());
        assertEquals(COSEAlgorithmIdentifier[].class, new ParcelCreator(12).newArray(2).getClass());
        assertEquals(records.BundleWrapper[].class, new ParcelCreator(99).newArray(2).getClass());
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 7);
        // Field id 9 is not one DeviceStatus reads, so the reader has to step over it by its own
        // length.
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        // The assertions expect this to land in secondShort, read as a short: 65537 is 0x10001, so
        // only its low 16 bits, 1, are kept, and the unwritten firstShort stays 0.
        SafeParcelWriter.writeInt(parcel, 3, 65537);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        DeviceStatus status = (DeviceStatus) new ParcelCreator(0).createFromParcel(parcel);

        assertEquals(7, status.value);
        assertEquals(0, status.firstShort);
        assertEquals(1, status.secondShort);
    }

    @Test(expected = SafeParcelReader.ParseException.class)
    public void fieldOfTheWrongSizeFails() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // An 8-byte long under field id 2 does not match the size that field is read with, so the
        // reader throws ParseException.
        SafeParcelWriter.writeLong(parcel, 2, 5L);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        new ParcelCreator(0).createFromParcel(parcel);
    }
}
