// Stand-in for CameraX's image analysis configuration (not on Maven Central).
package usecase;

import app.events.OptionsBundle;

public final class ImageAnalysisConfig {

    public final OptionsBundle options;

    public final int kind;

    public ImageAnalysisConfig(OptionsBundle options, int kind) {
        this.options = options;
        this.kind = kind;
    }
}
