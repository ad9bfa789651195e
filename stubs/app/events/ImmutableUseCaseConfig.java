// Stand-in for a CameraX use case configuration over an options bundle (not on Maven Central).
package app.events;

public final class ImmutableUseCaseConfig implements UseCaseConfig {

    public final OptionsBundle options;

    public ImmutableUseCaseConfig(OptionsBundle options) {
        this.options = options;
    }

    @Override
    public Object retrieveOption(ConfigOption option, Object defaultValue) {
        return options.retrieveOption(option, defaultValue);
    }

    @Override
    public void addListener(OptionListener listener) {
        options.addListener(listener);
    }
}
