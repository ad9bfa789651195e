// Stand-in for CameraX's option matcher (not on Maven Central): called for each option of a
// configuration; returning false stops the walk.
package app.events;

public interface OptionListener {

    boolean onOptionMatched(ConfigOption option);
}
