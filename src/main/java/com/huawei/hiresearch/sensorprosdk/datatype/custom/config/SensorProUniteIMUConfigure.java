/*
 * Holds the IMU sampling rate, which is 100 Hz unless setFrequency picks the other value from the
 * nested enum.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom.config;

public class SensorProUniteIMUConfigure {
    private FrequencyHZ collectFrequency = FrequencyHZ.Frequency_100HZ;

    public FrequencyHZ getCollectFrequency() {
        return collectFrequency;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * SensorProUniteIMUConfigure().setFrequency(FrequencyHZ.Frequency_200HZ); a null argument is
     * stored as given.
     */
    public SensorProUniteIMUConfigure setFrequency(FrequencyHZ collectFrequency) {
        this.collectFrequency = collectFrequency;
        return this;
    }

    @Override
    public String toString() {
        return "SensorProUniteACCConfigure{" +
                "precision=" + precision +
                ", collectFrequency=" + collectFrequency +
                ", ACCChannel=" + ACCChannel +
                '}';
    }

    private int precision;

    private int ACCChannel;

    /**
     * This enum is a separate type from the one in SensorProUniteMAGConfigure. getValue gives the
     * rate in hertz, so Frequency_200HZ yields 200.
     */
    public enum FrequencyHZ
    {
        Frequency_100HZ(100),
        Frequency_200HZ(200);

        private final int value;

        FrequencyHZ(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
