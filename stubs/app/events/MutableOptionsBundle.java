// Stand-in for CameraX's mutable options bundle (not on Maven Central).
package app.events;

import java.util.LinkedHashMap;

public final class MutableOptionsBundle extends OptionsBundle implements MutableConfig {

    private MutableOptionsBundle() {
        super(new LinkedHashMap<>());
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    /** A mutable copy of the given configuration. */
    public static MutableOptionsBundle from(ConfigSource source) {
        MutableOptionsBundle copy = new MutableOptionsBundle();
        copy.options.putAll(OptionsBundle.from(source).options);
        return copy;
    }

    @Override
    public void insertOption(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
