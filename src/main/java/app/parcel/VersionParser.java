/*
 * Parses a "major.minor.patch" string with an optional "-suffix" into a version object. Null,
 * blank or non-matching input yields null.
 */
package app.parcel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class VersionParser {
    public static versioning.ExtendedSensorFrame parse(String str) {
        if (str == null || kotlin.text.StringsKt.isBlank(str)) {
            return null;
        }
        // All three numbers are required and the whole string must match, so "1.2" returns null.
        // "1.2.3-beta" yields 1, 2, 3 and "beta".
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        String majorGroup = matcher.group(1);
        if (majorGroup == null) {
            return null;
        }
        // parseInt throws NumberFormatException when a number exceeds the int range, e.g.
        // "99999999999.0.0".
        int major = Integer.parseInt(majorGroup);
        String minorGroup = matcher.group(2);
        if (minorGroup == null) {
            return null;
        }
        int minor = Integer.parseInt(minorGroup);
        String patchGroup = matcher.group(3);
        if (patchGroup == null) {
            return null;
        }
        int patch = Integer.parseInt(patchGroup);
        // Without a suffix, the description is the empty string rather than null.
        String description = "";
        if (matcher.group(4) != null) {
            description = matcher.group(4);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "description");
        return new versioning.ExtendedSensorFrame(major, minor, patch, description);
    }
}
