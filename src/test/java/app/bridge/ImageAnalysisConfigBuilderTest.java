/*
 * Checks ImageAnalysisConfigBuilder three ways. A builder made from an int fills in the use-case
 * type, the target class and a target name that differs per builder. fromConfig copies the options
 * of an existing config, including ones the builder has no handling for. A bundle naming another
 * target class is refused with IllegalArgumentException.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.events.ConfigOption;
import app.events.MutableOptionsBundle;
import app.events.UseCaseConfig;
import app.events.UseCaseType;

import options.TargetOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.PushManager;

@RunWith(RobolectricTestRunner.class)
public class ImageAnalysisConfigBuilderTest {

    @Test
    public void fillsTheTargetDefaultsAndKeepsOptionsOfACopiedConfig() {
        UseCaseConfig first = new ImageAnalysisConfigBuilder(1).getUseCaseConfig();
        UseCaseConfig second = new ImageAnalysisConfigBuilder(1).getUseCaseConfig();
        assertSame(UseCaseType.IMAGE_ANALYSIS, first.retrieveOption(UseCaseConfig.OPTION_TYPE, null));
        assertSame(PushManager.class, first.retrieveOption(TargetOptions.TARGET_CLASS, null));
        String name = (String) first.retrieveOption(TargetOptions.TARGET_NAME, null);
        // The target name is PushManager's canonical name, then "-", then a suffix; the next
        // assertion shows that two builders made the same way get different suffixes.
        assertTrue(name.startsWith(PushManager.class.getCanonicalName() + "-"));
        assertNotEquals(name, second.retrieveOption(TargetOptions.TARGET_NAME, null));

        // An option the builder knows nothing about, used to show that fromConfig keeps arbitrary
        // options and not only the known ones.
        ConfigOption resolution = new ConfigOption("resolution", Integer.class);
        MutableOptionsBundle given = MutableOptionsBundle.create();
        given.insertOption(resolution, 720);
        // A given target name takes the place of the generated one and survives the copy.
        given.insertOption(TargetOptions.TARGET_NAME, "analysis");
        UseCaseConfig copied = ImageAnalysisConfigBuilder.fromConfig(
                new ImageAnalysisConfigBuilder(given).getUseCaseConfig()).getUseCaseConfig();
        assertEquals(720, copied.retrieveOption(resolution, null));
        assertEquals("analysis", copied.retrieveOption(TargetOptions.TARGET_NAME, null));

        MutableOptionsBundle wrongTarget = MutableOptionsBundle.create();
        wrongTarget.insertOption(TargetOptions.TARGET_CLASS, String.class);
        // A target class other than PushManager makes the constructor throw as soon as it is given
        // the bundle.
        assertThrows(IllegalArgumentException.class, () -> new ImageAnalysisConfigBuilder(wrongTarget));
    }
}
