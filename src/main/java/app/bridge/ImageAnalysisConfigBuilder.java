/*
 * Builds image analysis use case configuration around a mutable options bundle. Builders created
 * with kind 1 check the target class and fill in the type, target class and target name. Builders
 * created with other kinds start with an empty bundle. fromConfig returns a kind 0 builder and
 * registers a callback on the config source. The build methods wrap the current bundle with
 * OptionsBundle.from into an ImageAnalysisConfig or an ImmutableUseCaseConfig.
 */
package app.bridge;

import app.events.ConfigOption;
import app.events.ConfigSource;
import app.events.ImmutableUseCaseConfig;
import app.events.MutableConfig;
import app.events.MutableOptionsBundle;
import app.events.OptionsBundle;
import app.events.UseCaseConfig;
import app.events.UseCaseConfigFactory;
import app.events.UseCaseType;

import options.TargetOptions;

import support.ConfigBuilder;
import support.PushManager;

import usecase.ImageAnalysisConfig;

import java.util.UUID;

public final class ImageAnalysisConfigBuilder implements ConfigBuilder, UseCaseConfigFactory {
    public int kind;
    public final MutableOptionsBundle config;

    /**
     * Only kind 1 applies target defaults, and that can throw if the bundle names another target
     * class.
     */
    public ImageAnalysisConfigBuilder(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.config = MutableOptionsBundle.create();
                applyTargetDefaults();
                return;
            default:
                this.config = MutableOptionsBundle.create();
                return;
        }
    }

    public static ImageAnalysisConfigBuilder fromConfig(ConfigSource configSource) {
        ImageAnalysisConfigBuilder imageAnalysisConfigBuilder = new ImageAnalysisConfigBuilder(0);
        // The callback receives both the builder and the source. The builder is returned straight
        // away, before any callback has run.
        configSource.addListener(new DispatchingCallback(imageAnalysisConfigBuilder, configSource, 0));
        return imageAnalysisConfigBuilder;
    }

    public ImageAnalysisConfig buildConfig() {
        return new ImageAnalysisConfig(OptionsBundle.from(this.config), 3);
    }

    @Override // support.ConfigBuilder
    public final MutableConfig getMutableConfig() {
        // Both branches return the same bundle, so kind does not change the result here.
        switch (this.kind) {
            case 0:
                return this.config;
            default:
                return this.config;
        }
    }

    @Override // app.events.UseCaseConfigFactory
    public UseCaseConfig getUseCaseConfig() {
        return new ImmutableUseCaseConfig(OptionsBundle.from(this.config));
    }

    /**
     * The caller's bundle is used as it is, not copied. applyTargetDefaults validates it and
     * writes options into it in place.
     */
    public ImageAnalysisConfigBuilder(MutableOptionsBundle mutableOptionsBundle) {
        this.kind = 1;
        this.config = mutableOptionsBundle;
        applyTargetDefaults();
    }

    // Checks the configured target class and fills in the image analysis type, target class and target name.
    private void applyTargetDefaults() {
        MutableOptionsBundle mutableOptionsBundle = this.config;
        ConfigOption option = TargetOptions.TARGET_CLASS;
        Class cls = (Class) mutableOptionsBundle.retrieveOption(option, null);
        // A missing target class is accepted; any class other than PushManager throws. After this
        // check the target class is always set to PushManager.
        if (cls != null && !cls.equals(PushManager.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        mutableOptionsBundle.insertOption(UseCaseConfig.OPTION_TYPE, UseCaseType.IMAGE_ANALYSIS);
        mutableOptionsBundle.insertOption(option, PushManager.class);
        ConfigOption option2 = TargetOptions.TARGET_NAME;
        // A target name is generated only when none is set, as the canonical name, a dash and a
        // random UUID. An existing name is kept.
        if (mutableOptionsBundle.retrieveOption(option2, null) == null) {
            mutableOptionsBundle.insertOption(option2, PushManager.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
}
