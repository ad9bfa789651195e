/*
 * Checks that VersionParser.parse splits a three-part version with an optional dash suffix into
 * its numbers and description. It gives an empty description when there is no suffix and returns
 * null for two parts, blanks or null.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import versioning.ExtendedSensorFrame;

/**
 * Parses "major.minor.patch[-description]"; anything else gives null.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionParserTest {
    @Test
    public void parsesFullVersionAndRejectsOthers() {
        // Each part is read as an integer, so 20 stays 20, and the text after the dash, without
        // the dash, becomes the description.
        ExtendedSensorFrame version = VersionParser.parse("1.20.3-beta");
        assertEquals(1, version.major);
        assertEquals(20, version.minor);
        assertEquals(3, version.patch);
        assertEquals("beta", version.description);
        assertEquals("", VersionParser.parse("4.5.6").description);

        assertNull(VersionParser.parse("1.2"));
        assertNull(VersionParser.parse("   "));
        assertNull(VersionParser.parse(null));
    }
}
