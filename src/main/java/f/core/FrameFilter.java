/*
 * Predicate over capture requests, with a shared default BasicFilter built from 0.
 */
package f.core;

import capture.CaptureRequestHolder;

import support.BasicFilter;

public interface FrameFilter {
    BasicFilter DEFAULT_FILTER = new BasicFilter(0);

    boolean accept(CaptureRequestHolder captureRequestHolder);
}
