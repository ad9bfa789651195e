/*
 * Groups two combined collection settings, one for active and one for background collection. The
 * fields are package-private with no accessors, so only code in this package can set them; until
 * then both are null and print as "null".
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

public class SensorProMultiCollectTypeConfigure {

    SensorProUniteCollectTypeConfigure activeCollect;
   SensorProUniteCollectTypeConfigure backgroundCollect;

    @Override
    public String toString() {
        return "SensorProMultiCollectTypeConfigure{" +
                "activeCollect=" + activeCollect +
                ", backgroundCollect=" + backgroundCollect +
                '}';
    }
}
