/*
 * Describes PPG collection as three enum choices: light mode, sampling frequency and channel. Each
 * enum carries the raw number it maps to. Defaults are three-light mode, 100 Hz and the full
 * channel, and the three chainable setters replace them one at a time.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

public class SensorProUnitePPGConfigure {

    /**
     * None of the setters check for null, so passing null to one of them overwrites its default
     * and the matching getter then returns null.
     */
    private LightType collectLight = LightType.THREE_LIGHT_MODE;
    private FrequencyHZ collectFrequency = FrequencyHZ.Frequency_100HZ;
    private PPGChannel collectChanel = PPGChannel.FULL;



    public enum LightType{
        /**
         * The light modes map to single byte values, read through getValue.
         */
        TWO_LIGHT_MODE((byte) 0x05),
        THREE_LIGHT_MODE((byte) 0x07);

        private final byte value;

        LightType(byte value){
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    public enum FrequencyHZ{
        /**
         * 0x64 is 100 and 0x19 is 25 in decimal, matching the constant names.
         */
        Frequency_100HZ(0x64),
        Frequency_25HZ(0x19);

        private final int value;
        FrequencyHZ(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PPGChannel {
        GREEN(0x0F),

        INFRARED(0xF0),

        /**
         * 0xFF equals GREEN's 0x0F combined bitwise with INFRARED's 0xF0: 0x0F | 0xF0 = 0xFF.
         */
        FULL(0xFF),
        ;

        private final int value;

        PPGChannel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public LightType getCollectLight() {
        return collectLight;
    }

    public PPGChannel getCollectChanel() {
        return collectChanel;
    }

    public FrequencyHZ getCollectFrequency() {
        return collectFrequency;
    }

    public SensorProUnitePPGConfigure() {

    }

    /**
     * The setters can be called in any order since each writes only its own field, and each
     * returns this for chaining.
     */
    public SensorProUnitePPGConfigure setFrequency(FrequencyHZ collectFrequency) {
        this.collectFrequency = collectFrequency;
        return this;
    }

    public SensorProUnitePPGConfigure setLightType(LightType lightType) {
        this.collectLight = lightType;
        return this;
    }

    public SensorProUnitePPGConfigure setPpgChanel(PPGChannel chanel) {
        this.collectChanel = chanel;
        return this;
    }

    @Override
    public String toString() {
        return "SensorProUnitePPGConfigure{" +
                "collectLight=" + collectLight +
                ", collectFrequency=" + collectFrequency +
                ", collectChanel=" + collectChanel +
                '}';
    }
}
