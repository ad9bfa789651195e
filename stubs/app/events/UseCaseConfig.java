// Stand-in for CameraX's use case configuration (not on Maven Central): the option of its type.
package app.events;

public interface UseCaseConfig extends ConfigSource {

    ConfigOption OPTION_TYPE = new ConfigOption("camerax.core.useCase.captureType", UseCaseType.class);
}
