/*
 * Checks that a ParcelCreator built with 14 reads a SafeParcelWriter-encoded record back as a
 * ByteArrayList. The record puts a string under field id 5 ahead of the byte-array-array field 1,
 * so the reader must reach field 1 past another field and return its arrays unchanged.
 */
package app.parcel2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcel.ByteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    @Test
    public void recordWrittenFieldByFieldComesBackWhole() {
        byte[][] arrays = {{1, 2}, {3}};
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 5, "unknown", false);
        SafeParcelWriter.writeByteArrayArray(parcel, 1, arrays, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // The writes leave the position at the end of the data, so it is rewound to make the
        // creator read from the header.
        parcel.setDataPosition(0);

        ByteArrayList list = (ByteArrayList) new ParcelCreator(14).createFromParcel(parcel);

        assertArrayEquals(arrays, list.byteArrays);
        // A position equal to the data size shows the creator consumed the whole record, field 5
        // included, and stopped at its end.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
