/*
 * Checks that detectors sharing one ModelResource count references on it. Each detector adds one
 * reference and keeps the model loaded, each close gives back at most one, and the model is
 * unloaded when the count falls to zero.
 */
package mlkit.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import model.ModelResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.DirectExecutor;

@RunWith(RobolectricTestRunner.class)
public class MobileVisionBaseTest {

    /**
     * A minimal concrete subclass, needed because the test constructs detectors directly.
     */
    static final class Detector extends MobileVisionBase {
        Detector(ModelResource resource) {
            super(resource, DirectExecutor.INSTANCE);
        }
    }

    @Test
    public void holdsTheModelWhileOpenAndReleasesItOnceOnClose() {
        ModelResource model = new ModelResource();
        Detector first = new Detector(model);
        Detector second = new Detector(model);
        AtomicInteger references = (AtomicInteger) model.referenceCount;
        assertEquals(2, references.get());
        assertTrue(model.loaded);

        first.close();
        // Closing the same detector a second time is expected to leave the count at 1, not 0.
        first.close();
        assertEquals(1, references.get());
        assertTrue(model.loaded);

        second.close();
        assertEquals(0, references.get());
        assertFalse(model.loaded);
    }
}
