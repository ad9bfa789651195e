/*
 * Pairs a PostureFeature with a PostureExFeature to carry one complete native result record;
 * handlePostureData builds each with the no-argument constructor and two setters, while the
 * two-argument constructor sets both parts at once.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

public class PostureResult {
    private PostureFeature nativeFeature;
    private PostureExFeature postureExFeature;

    public PostureResult() {
    }

    public PostureFeature getNativeFeature() {
        return nativeFeature;
    }

    public PostureExFeature getPostureExFeature() {
        return postureExFeature;
    }

    public void setNativeFeature(PostureFeature nativeFeature) {
        this.nativeFeature = nativeFeature;
    }

    public void setPostureExFeature(PostureExFeature postureExFeature) {
        this.postureExFeature = postureExFeature;
    }

    public PostureResult(PostureFeature nativeFeature, PostureExFeature postureExFeature) {
        this.nativeFeature = nativeFeature;
        this.postureExFeature = postureExFeature;
    }
}
