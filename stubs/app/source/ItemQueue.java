// Stand-in for ExoPlayer's playlist of media items (not on Maven Central): its elements.
package app.source;

import java.util.ArrayList;
import java.util.List;

public class ItemQueue {

    public final List<Object> elements = new ArrayList<>();
}
