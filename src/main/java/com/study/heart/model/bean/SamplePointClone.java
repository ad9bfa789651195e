package com.study.heart.model.bean;

/**
 * A motion sample point as the AF algorithm's setDeviceSportStatus takes it.
 */
public class SamplePointClone {
}
