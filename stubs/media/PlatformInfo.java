// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper, app/presence/ProxyDelegate and app/task/TaskRunner use.
package media;

import android.os.Build;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }

    /** The milliseconds since the epoch of an xs:dateTime value; one without a zone is in UTC. */
    public static long parseXsDateTime(String value) throws ParseFailure {
        try {
            return OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e2) {
                throw new ParseFailure("Invalid date/time format: " + value, e2);
            }
        }
    }
}
