// Stand-in for CameraX's options bundle (not on Maven Central): options with their values.
package app.events;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle implements ConfigSource {

    protected final Map<ConfigOption, Object> options;

    protected OptionsBundle(Map<ConfigOption, Object> options) {
        this.options = options;
    }

    /** An unmodifiable copy of the given configuration. */
    public static OptionsBundle from(ConfigSource source) {
        // Always copies, keeping insertion order, while CameraX hands back an OptionsBundle source
        // unchanged and orders its copy by option id.
        LinkedHashMap<ConfigOption, Object> copy = new LinkedHashMap<>();
        source.addListener(option -> {
            copy.put(option, source.retrieveOption(option, null));
            return true;
        });
        return new OptionsBundle(Collections.unmodifiableMap(copy));
    }

    @Override
    public Object retrieveOption(ConfigOption option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    @Override
    public void addListener(OptionListener listener) {
        for (ConfigOption option : options.keySet()) {
            if (!listener.onOptionMatched(option)) {
                return;
            }
        }
    }
}
