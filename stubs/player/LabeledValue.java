// Stand-in for a named value of ExoPlayer's metadata (not on Maven Central).
package player;

public class LabeledValue {

    public String name;

    public String value;
}
