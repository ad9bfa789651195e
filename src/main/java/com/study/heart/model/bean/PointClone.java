package com.study.heart.model.bean;

/**
 * A point of the AF algorithm's result (HeartRateAlgResultBeanTest.getPoints), handed on as is to
 * AtrialResult.
 */
public class PointClone {
}
