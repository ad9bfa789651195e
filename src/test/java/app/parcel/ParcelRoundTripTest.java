/*
 * Writes value objects into an Android Parcel, rewinds it and reads them back with their CREATOR.
 * Each check confirms that set fields return, unset ones stay null, and the read consumes exactly
 * the bytes that were written. One test covers a record with a nested SettingsParcel; the other
 * covers a ShareRequestParcel with nested objects, an array of objects with a null slot, and
 * string arrays.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The barcode value parcels are written field by field and read back by their creators.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {
    private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Reading starts from the rewound position; without this the creator would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        // Reading must stop exactly where writing ended, which shows that writer and reader agree
        // on every field, not only on the asserted ones.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        // Parcels come from a pool, so each one is recycled when done.
        parcel.recycle();
        return read;
    }

    @Test
    public void calendarEventComesBackWithItsTimes() {
        ParcelableRecord event = new ParcelableRecord();
        event.summary = "Visit";
        event.organizer = "Lab";
        // start is a nested parcelable; end is left null to check that a missing nested object
        // reads back as null.
        event.start = new SettingsParcel();
        event.start.maxWidth = 5;
        event.start.useCamera = true;
        event.start.path = "20261214T090000";

        ParcelableRecord read = (ParcelableRecord) roundTrip(event, ParcelableRecord.CREATOR);
        assertEquals("Visit", read.summary);
        assertEquals("Lab", read.organizer);
        assertNull(read.location);
        assertNull(read.end);
        assertEquals(5, read.start.maxWidth);
        assertEquals(true, read.start.useCamera);
        assertEquals("20261214T090000", read.start.path);
    }

    @Test
    public void contactComesBackWithItsArrays() {
        ShareRequestParcel contact = new ShareRequestParcel();
        contact.file = new ApsInfo();
        contact.file.givenName = "Ada";
        ActionInfo phone = new ActionInfo();
        phone.type = 2;
        phone.value = "123";
        // The null slot must come back as null at the same index, keeping the array length at 2.
        contact.files = new ActionInfo[] {phone, null};
        ExtraInfo address = new ExtraInfo();
        address.values = new String[] {"Street 1", "Town"};
        contact.extras = new ExtraInfo[] {address};
        contact.mimeTypes = new String[] {"https://example.org"};
        contact.text = "Org";

        ShareRequestParcel read = (ShareRequestParcel) roundTrip(contact, ShareRequestParcel.CREATOR);
        assertEquals("Ada", read.file.givenName);
        assertEquals(2, read.files.length);
        assertEquals("123", read.files[0].value);
        assertEquals(2, read.files[0].type);
        assertNull(read.files[1]);
        // items and subject were never set and read back as null.
        assertNull(read.items);
        assertArrayEquals(new String[] {"Street 1", "Town"}, read.extras[0].values);
        assertArrayEquals(new String[] {"https://example.org"}, read.mimeTypes);
        assertEquals("Org", read.text);
        assertNull(read.subject);
    }
}
