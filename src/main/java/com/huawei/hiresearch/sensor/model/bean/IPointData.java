package com.huawei.hiresearch.sensor.model.bean;

/**
 * A bean holding one point reading of the health kit: its value and unit.
 */
public interface IPointData {
    int getValue();

    int getUnit();
}
