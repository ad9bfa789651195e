/*
 * Holds the magnetometer sampling rate, which is 200 Hz unless setFrequency picks the other value
 * from its own nested enum.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom.config;

public class SensorProUniteMAGConfigure {
    private FrequencyHZ collectFrequency = FrequencyHZ.Frequency_200HZ;

    public FrequencyHZ getCollectFrequency() {
        return collectFrequency;
    }

    /**
     * Returns this for chaining, in the same way as the IMU setter.
     */
    public SensorProUniteMAGConfigure setFrequency(FrequencyHZ collectFrequency) {
        this.collectFrequency = collectFrequency;
        return this;
    }

    @Override
    public String toString() {
        return "SensorProUnitePPGConfigure{" +
                ", collectFrequency=" + collectFrequency +
                '}';
    }

    private int precision;

    private int MAGChannel;

    /**
     * Constants are declared as 200 then 100, the reverse of the IMU enum, so ordinal() differs
     * between the two types; compare them with getValue, which returns the hertz figure.
     */
    public enum FrequencyHZ
    {
        Frequency_200HZ(200),
        Frequency_100HZ(100);

        private final int value;

        FrequencyHZ(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
