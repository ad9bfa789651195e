package app.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;

import app.presence.ProxyDelegate;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuirkFlagsTest {

    @Test
    public void flagsFollowTheQuirksOfTheDevicesList() {
        CaptureIntentPreviewQuirk asksForWorkaround = () -> true;
        ProxyDelegate quirks = new ProxyDelegate(
                Arrays.asList(asksForWorkaround, new ImageCaptureFailedForVideoSnapshotQuirk()));

        QuirkFlags flags = new QuirkFlags(quirks, 1);
        assertTrue(flags.autoFlashCaptureFails);
        assertTrue(flags.videoSnapshotFails);
        assertFalse(new FlashQuirks(quirks).hasFlashQuirk);

        ProxyDelegate crashQuirk = new ProxyDelegate(Collections.singletonList(new Preview3AThreadCrashQuirk()));
        assertTrue(new FlashQuirks(crashQuirk).hasFlashQuirk);
    }

    @Test
    public void previewQuirkWithoutWorkaroundAndAnEmptyListLeaveTheFlagsFalse() {
        CaptureIntentPreviewQuirk noWorkaround = () -> false;
        QuirkFlags flags = new QuirkFlags(new ProxyDelegate(Collections.singletonList(noWorkaround)), 1);
        assertFalse(flags.autoFlashCaptureFails);
        assertFalse(flags.videoSnapshotFails);

        QuirkFlags none = new QuirkFlags(new ProxyDelegate(Collections.emptyList()), 1);
        assertFalse(none.autoFlashCaptureFails);
        assertFalse(none.videoSnapshotFails);
    }
}
