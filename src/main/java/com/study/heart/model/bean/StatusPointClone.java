package com.study.heart.model.bean;

/**
 * A motion status point as the AF algorithm's setDeviceSportStatus takes it.
 */
public class StatusPointClone {
}
