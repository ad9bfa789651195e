// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder and app/task2/DispatchTask use.
package x3;

import java.io.IOException;

public class T_2 extends IOException {
    public T_2() {
    }

    public T_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static T_2 malformed(String message, Throwable cause) {
        return new T_2(message, cause);
    }
}
