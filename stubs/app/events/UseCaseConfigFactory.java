// Stand-in for CameraX's use case config builder interface (not on Maven Central).
package app.events;

public interface UseCaseConfigFactory {

    UseCaseConfig getUseCaseConfig();
}
