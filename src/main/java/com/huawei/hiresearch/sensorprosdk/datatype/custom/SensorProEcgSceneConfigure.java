/*
 * Carries an ECG scene choice as a string code on top of ECGCommandGenerator. It starts at the
 * RUN_INSIDE code and is changed by choosing one of the Scene constants, so only those eight codes
 * can be stored.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

import com.huawei.hiresearch.sensorprosdk.service.custom.generators.ECGCommandGenerator;

public class SensorProEcgSceneConfigure extends ECGCommandGenerator{
    /**
     * The scene is kept as the constant's string, not the enum, so getScene returns text such as
     * "4000" by default.
     */
    private String scene = Scene.RUN_INSIDE.value;


    public SensorProEcgSceneConfigure() {

    }

    public String getScene() {
        return scene;
    }

    /**
     * Returns this so calls can be chained. Passing null throws a NullPointerException when
     * scene.value is read.
     */
    public SensorProEcgSceneConfigure setScene(Scene scene) {
        this.scene = scene.value;
        return this;
    }

    public enum Scene{
        RUN_INSIDE("4000"),
        RUN_OUTSIDE("4100"),
        WALK_OUTSIDE("4200"),
        RIDE_OUTSIDE("4300"),
        RIDE_INSIDE("4400"),
        FREEDOM_EXERCISE("4500"),
        UP_FLOOR("4600"),
        WEAR_DETECT("4700");

        private final String value;
        Scene(String value){
            this.value = value;
        }
    }

    @Override
    public String toString() {
        return "SensorProEcgSceneConfigure{" +
                "scene='" + scene + '\'' +
                '}';
    }
}
