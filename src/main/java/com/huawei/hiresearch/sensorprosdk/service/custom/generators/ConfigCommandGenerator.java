/*
 * Builds hex-string commands for a sensor device from settings gathered through chainable builder
 * calls, each of which changes a field and returns the same generator. The buildCollect* switches
 * OR bits into four type-mask bytes, while the setters store PPG, accelerometer, magnetometer,
 * RRI, timeout, wear-check and period values. generateUniteCommand reads all of this state and
 * joins tag-length-value entries in a fixed order: the two mask entries, the nested PPG,
 * accelerometer and magnetometer groups, the storage-or-realtime mode entry, and then the optional
 * entries. Settings persist between calls, so one instance keeps producing the same command until
 * it is changed. The stop, flash-clear, UDID-clear and config-read commands ignore this state.
 */
package com.huawei.hiresearch.sensorprosdk.service.custom.generators;

import com.huawei.hiresearch.sensorprosdk.datatype.custom.ACCPeriodConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.GYROPeriodConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.PPGPeriodConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.PeriodConfig;
import com.huawei.hiresearch.sensorprosdk.service.custom.CommandGenerator;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

/**
 * 通用型命令生成器
 *
 */
public class ConfigCommandGenerator implements CommandGenerator {
    private byte[] accConfig;
    /**
     * 默认不勾选任何选项
     */
    private byte collectSwitch = 0x00;
    /**
     * 对应第一字节选项
     */
    private byte collectTypeHigher = 0x00;
    /**
     * 对应第二字节选项
     */
    private byte collectTypeLower = 0x00;
    /**
     * 对应第三字节选项
     */
    private byte collectTypeHigherExtend = 0x00;
    /**
     * 对应第四字节选项
     */
    private byte collectTypeLowerExtend = 0x00;
    /**
     * 0-5 表示PPG led 配置，默认0，不下发。TLV 16进制为 1601 XX
     */
    private byte ppgConfigLight = 0x00;
    /**
     * 3-6  表示PPG 采集频率设置，（默认100） TLV 16进制为 1702 号数据。
     * #define PPG_SAMPLE_RATE_100    100
     * #define PPG_SAMPLE_RATE_25    25
     */
    private int ppgConfigHZ = 100;
    /**
     * 4-7  表示PPG 通道选择，默认0，不下发。
     * TLV 16进制为 1804 XXXXXXXX
     */
    private int ppgConfigChanel = 0;
    /**
     * 5-Config 表示ACC 采样精度 TLV为1C01XX，默认0，不下发
     */
    private byte accConfigPrecision = 0x00;
    /**
     * 6-Config 采样频率设置 TLV 1D01号数据（默认100）。
     */
    private int accConfigFrequency = 100;
    /**
     * 7-Config ACC与GYRO 通道选择
     * TLV 1E（默认0，不下发）。
     */
    private byte accConfigChanel = 0x00;
    /**
     * 8-设置地磁最高频率，默认200
     */
    private int magConfigFrequency = 200;
    /**
     * 9-是否存本地
     */
    private boolean isStorageFile = false;
    /**
     * 10-ppg 是否需要佩戴检测
     */
    private boolean isCheckWear = false;
    /**
     * 11-RRI采集周期设置，(默认10min)。 该命令为1F01 XX
     */
    private int rriPeriod = 10;
    /**
     * 12-实时测量超时时间, 默认为-1不超时
     */
    private long realtimeMesureTimeOut = -1;

    /**
     * 13-量测间隔设置, 各数组为{采集时长, 等待时长}，分别对应ppg、acc、陀螺仪
     */
    private int[] ppgPeriodTimes = null;
    private int[] accPeriodTimes = null;
    private int[] gypoPeriodTimes = null;

    //ppg通道
    public enum PPGChannel {
        /**
         * FULL's 0xFF is the bitwise OR of GREEN 0x0F and INFRARED 0xF0. getValue gives an int
         * that setPpgChanelConfig accepts, and that value is sent as a 32-bit number in the 0x18
         * entry.
         */
        GREEN(0x0F),
        INFRARED(0xF0),
        FULL(0xFF);

        private final int value;

        PPGChannel(int i) {
            this.value = i;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The two rates match those listed on ppgConfigHZ. getValue gives an int that setCollectHZ
     * accepts, and the 0x17 entry sends it as a 16-bit value.
     */
    public enum FrequencyHZ {
        Frequency_100HZ(100),
        Frequency_25HZ(25);

        private final int value;

        FrequencyHZ(int i) {
            this.value = i;
        }

        public int getValue() {
            return value;
        }
    }

    //ppg led灯个数
    public enum LightType {
        /**
         * getValue returns a byte that openLightMode accepts; it becomes the single value byte of
         * the 0x16 entry inside the PPG group.
         */
        TWO_LIGHT_MODE((byte) 0x05), // 双模
        THREE_LIGHT_MODE((byte) 0x07); // 三模

        private final byte value;

        LightType(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }


    /**
     * Builds the accelerometer group tagged 0x9B. Its value is a run of inner entries (0x1C
     * precision, 0x1D frequency, 0x1E channel), each included only when its field is non-zero.
     * When all three are zero it returns an empty string, so generateUniteCommand adds nothing.
     * With the defaults, only the 0x1D entry holding 100 is written.
     */
    private String accConfigTlv() {
        String valueStr = "";
        StringBuilder typeStringBuilder = new StringBuilder("");

        //全为0时不生成该TLV
        if (accConfigPrecision != 0 || accConfigFrequency != 0 || accConfigChanel != 0) {
            // The outer tag goes in first, but its length can only be appended after every inner
            // entry exists, which is why separate builders are used.
            typeStringBuilder.append(HEXUtils.intToHex(0x9B));

            //1c01 设置Acc的量程
            if (accConfigPrecision != 0x00) {
                StringBuilder builder = new StringBuilder("");
                builder.append(HEXUtils.intToHex(0x1C)).append(HEXUtils.intToHex(1));
                builder.append(HEXUtils.intToHex(accConfigPrecision));
                valueStr += builder.toString();
            }
            //1d01 采样频率设置
            if (accConfigFrequency != 0x00) {
                StringBuilder builder = new StringBuilder(valueStr);
                builder.append(HEXUtils.intToHex(0x1D)).append(HEXUtils.intToHex(1));
                valueStr = builder.append(HEXUtils.intToHex(accConfigFrequency)).toString();
            }
            //1e01 ACC 通道选择
            if (accConfigChanel != 0x00) {
                StringBuilder builder = new StringBuilder(valueStr);
                builder.append(HEXUtils.intToHex(0x1E)).append(HEXUtils.intToHex(1));
                builder.append(HEXUtils.int2Uint16Hex(accConfigChanel));
                valueStr = builder.toString();
            }
            // The length is the inner string's character count halved, which is its byte count
            // when each byte is two hex characters. For example, a 6-character inner string gives
            // a length of 3.
            typeStringBuilder.append(HEXUtils.intToHex(valueStr.length() / 2)).append(valueStr);
            valueStr = typeStringBuilder.toString();
        }

        return valueStr;
    }

    /**
     * Builds the PPG group tagged 0x95 the same way, from inner entries 0x16 LED mode (1 byte),
     * 0x17 rate (2 bytes) and 0x18 channel (4 bytes). Each entry is omitted when its field is
     * zero, and the group is empty when all three are zero. The defaults give only the 0x17 entry,
     * carrying 100.
     */
    private String ppgConfigTlv() {
        StringBuffer tlvBuffer = new StringBuffer();
        //全为0时不生成该TLV
        if (ppgConfigLight != 0x00 || ppgConfigHZ != 0x00 || ppgConfigChanel != 0x00) {
            tlvBuffer.append(HEXUtils.intToHex(0x95));

            StringBuffer ppgConfigStr = new StringBuffer();
            //1601: led配置
            if (ppgConfigLight != 0x00) {
                ppgConfigStr.append(HEXUtils.intToHex(0x16));
                ppgConfigStr.append(HEXUtils.intToHex(1));
                ppgConfigStr.append(HEXUtils.intToHex( ppgConfigLight));
            }

            //1702: ppg采样频率设置
            if (ppgConfigHZ != 0x00) {
                ppgConfigStr.append(HEXUtils.intToHex(0x17));
                ppgConfigStr.append(HEXUtils.intToHex(2));
                ppgConfigStr.append(HEXUtils.int2Uint16Hex(ppgConfigHZ));
            }

            //1804: ppg通道选择
            if (ppgConfigChanel != 0x00) {
                ppgConfigStr.append(HEXUtils.intToHex(0x18));
                ppgConfigStr.append(HEXUtils.intToHex(4));
                ppgConfigStr.append(HEXUtils.int2Uint32Hex(ppgConfigChanel));
            }

            // The length is halved as in accConfigTlv. The 0x17 entry alone, written as tag,
            // length and a 16-bit value, spans 8 characters and so gives a length of 4.
            tlvBuffer.append(HEXUtils.intToHex(ppgConfigStr.length() / 2));
            tlvBuffer.append(ppgConfigStr);
        }
        return tlvBuffer.toString();
    }


    /**
     * Builds the magnetometer group 0xD1, which holds a single 0x53 entry with the frequency as
     * its value. A frequency of 0 drops the group, while the default of 200 keeps it in every
     * unite command.
     */
    private String magConfigTlv() {
        String valueStr = "";
        //频率为0时不生成该TLV
        if(magConfigFrequency != 0x00) {
            StringBuilder typeStringBuilder = new StringBuilder("");

            typeStringBuilder.append(HEXUtils.intToHex(0xD1));

            if (magConfigFrequency != 0x00) {
                StringBuilder builder = new StringBuilder("");
                builder.append(HEXUtils.intToHex(0x53)).append(HEXUtils.intToHex(1));
                builder.append(HEXUtils.intToHex(magConfigFrequency));
                valueStr += builder.toString();
            }

            typeStringBuilder.append(HEXUtils.intToHex(valueStr.length() / 2)).append(valueStr);
            valueStr = typeStringBuilder.toString();
        }
        return valueStr;
    }

    /**
     * Writes the 0x12 entry: length 2, then the higher mask byte followed by the lower one. It is
     * always sent, even when both bytes are zero.
     */
    private String collectType() {
        StringBuilder type = new StringBuilder().append(HEXUtils.byteToStr((byte) 0x12));
        type.append(HEXUtils.intToHex(2)).append(HEXUtils.byteToStr(collectTypeHigher));
        type.append(HEXUtils.byteToStr(collectTypeLower));
        return type.toString();
    }

    /**
     * Uses the same layout under tag 0x13 for the two extended mask bytes.
     */
    private String collectHighType() {
        StringBuilder type = new StringBuilder().append(HEXUtils.byteToStr((byte) 0x13));
        type.append(HEXUtils.intToHex(2)).append(HEXUtils.byteToStr(collectTypeHigherExtend));
        type.append(HEXUtils.byteToStr(collectTypeLowerExtend));
        return type.toString();
    }

    /**
     * Builds the one-byte 0x1F entry; the period is the minutes value passed to buildCollectRri.
     */
    private String buildRRIPeriod(int period) {
        StringBuilder stringBuilderPeriod = new StringBuilder();
        return stringBuilderPeriod.append(HEXUtils.intToHex(0x1F)).append(HEXUtils.intToHex(1)).append(HEXUtils.intToHex(period)).toString();
    }

    /**
     * Builds the 0x36 entry with a 4-byte value. generateUniteCommand calls it only in realtime
     * mode with a positive timeout, so the default of -1 is never encoded.
     */
    private String buildRealtimeMeasureTimeOut() {
        StringBuilder tlvBuilder = new StringBuilder();
        tlvBuilder.append(HEXUtils.intToHex(0x36)).append(HEXUtils.intToHex(4));
        return tlvBuilder.append(HEXUtils.int2Uint32Hex(realtimeMesureTimeOut)).toString();
    }

    /**
     * The 0x33 entry always carries 1; turning wear checking off is expressed by leaving the entry
     * out entirely.
     */
    private String buildWearCheck() {
        StringBuilder stringBuilderPeriod = new StringBuilder();
        return stringBuilderPeriod.append(HEXUtils.intToHex(0x33)).append(HEXUtils.intToHex(1)).append(HEXUtils.intToHex(1)).toString();
    }

    /**
     * The tag comes from sensorType: 0 gives 0x45 (PPG), 1 gives 0x46 (accelerometer), and any
     * other value gives 0x47 (gyroscope). Length 8 covers two 32-bit values, collect time then
     * wait time, so periodTimes needs at least two elements.
     */
    private String buildCollectPeriod(int sensorType, int[] periodTimes) {
        StringBuilder tlvBuilder = new StringBuilder();
        if (sensorType == 0) {
            tlvBuilder.append(HEXUtils.intToHex(0x45));
        } else if (sensorType == 1) {
            tlvBuilder.append(HEXUtils.intToHex(0x46));
        } else {
            tlvBuilder.append(HEXUtils.intToHex(0x47));
        }
        tlvBuilder.append(HEXUtils.intToHex(8));
        tlvBuilder.append(HEXUtils.int2Uint32Hex(periodTimes[0]));
        tlvBuilder.append(HEXUtils.int2Uint32Hex(periodTimes[1]));
        return tlvBuilder.toString();
    }

    private void setCollectPeriod(int sensorType, PeriodConfig periodConfig) {
        if (sensorType == 0) {
            ppgPeriodTimes = new int[]{periodConfig.getCollectPeriodTime(), periodConfig.getWaitTime()};
        } else if (sensorType == 1) {
            accPeriodTimes = new int[]{periodConfig.getCollectPeriodTime(), periodConfig.getWaitTime()};
        } else {
            gypoPeriodTimes = new int[]{periodConfig.getCollectPeriodTime(), periodConfig.getWaitTime()};
        }
    }

    /**
     * Sends the 0x11 mode entry with value 0x00, the same tag that generateUniteCommand fills with
     * 0x10 or 0x01. No builder state is read.
     */
    @Override
    public String generateStopCommand() {
        StringBuilder builder = new StringBuilder();
        builder.append(HEXUtils.byteToStr((byte) 0x11));
        builder.append(HEXUtils.intToHex(1));
        builder.append(HEXUtils.intToHex(0x00));
        return builder.toString();
    }

    @Override
    public String generateUniteCommand() {
        // Entries are appended in a fixed order. The two mask entries and the mode entry are
        // always present, while each of the three sensor groups may contribute an empty string.
        StringBuilder builder = new StringBuilder();
        builder.append(collectType());
        builder.append(collectHighType());
        builder.append(ppgConfigTlv());
        builder.append(accConfigTlv());
        builder.append(magConfigTlv());
        // The 0x11 mode entry carries 0x10 when storing locally and 0x01 for realtime.
        builder.append(HEXUtils.byteToStr((byte) 0x11));
        builder.append(HEXUtils.intToHex(1));
        if (isStorageFile) {
            builder.append(HEXUtils.intToHex(0x10));
        } else {
            builder.append(HEXUtils.intToHex(0x01));
            // The timeout is attached only in realtime mode, so buildRealtimeMeasureTimeOut has no
            // effect once buildLocalCollect(true) is set.
            if (realtimeMesureTimeOut > 0) {
                builder.append(buildRealtimeMeasureTimeOut());
            }
        }
        // build RRI period time
        if ((collectTypeHigher & 0x01) == 0x01) {
            builder.append(buildRRIPeriod(rriPeriod));
        }
        //是否需要checkwear
        if (isCheckWear) {
            builder.append(buildWearCheck());
        }
        // Each period array stays null until a period is configured for that sensor, so period
        // entries appear only for configured sensors.
        if (ppgPeriodTimes != null) {
            builder.append(buildCollectPeriod(0, ppgPeriodTimes));
        }
        if (accPeriodTimes != null) {
            builder.append(buildCollectPeriod(1, accPeriodTimes));
        }
        if (gypoPeriodTimes != null) {
            builder.append(buildCollectPeriod(2, gypoPeriodTimes));
        }
        return builder.toString();
    }

    /**
     * A null argument leaves that sensor's earlier period untouched, so periods can be set across
     * separate calls. For non-null arguments the two ints are read now, so later changes to the
     * config objects do not reach the command.
     */
    public ConfigCommandGenerator buildCollectPeriod(PPGPeriodConfig ppgPeriodConfig, ACCPeriodConfig accPeriodConfig, GYROPeriodConfig gypoPeriodConfig) {
        if (ppgPeriodConfig !=null) {
            ppgPeriodTimes = new int[]{ppgPeriodConfig.getCollectPeriodTime(), ppgPeriodConfig.getWaitTime()};
        }
        if (accPeriodConfig !=null) {
            accPeriodTimes = new int[]{accPeriodConfig.getCollectPeriodTime(), accPeriodConfig.getWaitTime()};
        }
        if (gypoPeriodConfig !=null) {
            gypoPeriodTimes = new int[]{gypoPeriodConfig.getCollectPeriodTime(), gypoPeriodConfig.getWaitTime()};
        }
        return this;
    }

    @Override
    public String generateClearFlashCommand(int bitTyte) {
        StringBuilder stringBuilderHex = new StringBuilder();
        // The 0x31 entry carries bitTyte as its single value and is built from the argument alone.
        return stringBuilderHex.append(HEXUtils.intToHex(0x31)).append(HEXUtils.intToHex(1)).append(HEXUtils.intToHex(bitTyte)).toString();
    }

    public String generateClearUdidCommand() {
        StringBuilder stringBuilderHex = new StringBuilder();
        // The 0x57 entry has a fixed value of 1 and does not depend on builder state.
        return stringBuilderHex.append(HEXUtils.intToHex(0x57)).append(HEXUtils.intToHex(1)).append(HEXUtils.intToHex(1)).toString();
    }

    /**
     * 获取各个数据类型的配置项状态 command
     */
    @Override
    public String generateConfigReadCommand() {
        StringBuilder stringBuilderHex = new StringBuilder();
        // The 0x30 entry has a fixed value of 0 and does not depend on builder state.
        return stringBuilderHex.append(HEXUtils.intToHex(0x30)).append(HEXUtils.intToHex(1)).append(HEXUtils.intToHex(0)).toString();
    }

    /**
     * 佩戴监测
     *
     * @param isCheckWear 是否需要佩戴监测，true：开启
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCheckWear(boolean isCheckWear) {
        // Unlike the collect switches, this overwrites the flag, so passing false removes the 0x33
        // entry again.
        this.isCheckWear = isCheckWear;
        return this;
    }

    //开关设置
    /**
     * 采集加速度数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectAcc(boolean isOpen) {
        // The switches only OR bits in: passing false leaves any bit set by an earlier call, and
        // no method clears it. Lower byte bits are 0x01 accelerometer, 0x02 PPG, 0x04 gyroscope,
        // 0x08 ECG, 0x10 ambient light, 0x20 heart rate, 0x40 SpO2 and 0x80 wear state.
        if (isOpen) {
            collectTypeLower |= 0x01;
        }
        return this;
    }

    /**
     * 设置采集血压数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectBloodPressure(boolean isOpen) {
        if (isOpen) {
            // Higher byte bits are 0x01 RRI, 0x02 sleep OSA, 0x04 skin temperature, 0x08
            // respiration, 0x20 micropump, 0x40 blood pressure and 0x80 magnetometer. No method
            // here sets 0x10.
            collectTypeHigher |= 0x40;
        }
        return this;
    }

    /**
     * 设置采集ECG数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectEcg(boolean isOpen) {
        if (isOpen) {
            collectTypeLower |= 0x08;
        }
        return this;
    }

    /**
     * 设置采集步态算法结果
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectGaitPosture(boolean isOpen) {
        if (isOpen) {
            // These bits go into the lower extended byte sent in the 0x13 entry: 0x01 for run
            // posture and 0x02 for gait.
            collectTypeLowerExtend |= 0x02;
        }
        return this;
    }

    /**
     * 设置采集陀螺仪数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectGyro(boolean isOpen) {
        if (isOpen) {
            collectTypeLower |= 0x04;
        }
        return this;
    }

    /**
     * 设置采集心率数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectHeartRate(boolean isOpen) {
        if (isOpen) {
            collectTypeLower |= 0x20;
        }
        return this;
    }

    /**
     * 设置采集环境光数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectLightParam(boolean isOpen) {
        if (isOpen) {
            collectTypeLower |= 0x10;
        }
        return this;
    }

    /**
     * 设置采集电子指南针数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectMag(boolean isOpen) {
        if (isOpen) {
            collectTypeHigher |= 0x80;
        }
        return this;
    }

    /**
     * 设置采集微泵开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectMicropumpOperation(boolean isOpen) {
        if (isOpen) {
            collectTypeHigher |= 0x20;
        }
        return this;
    }

    /**
     * 设置采集PPG数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectPpg(boolean isOpen) {
        if (isOpen) {
            collectTypeLower |= 0x02;
        }
        return this;
    }

    /**
     * 设置采集呼吸率数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectRespiration(boolean isOpen) {
        if (isOpen) {
            collectTypeHigher |= 0x08;
        }
        return this;
    }

    /**
     * 设置RRI数据采集开关
     *
     * @param isOpen      true：打开，false：关闭
     * @param periodValue 区间时间分钟
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectRri(boolean isOpen, int periodValue) {
        if (isOpen) {
            collectTypeHigher |= 0x01;
        }
        // rriPeriod is stored even when isOpen is false, but it is sent only while bit 0x01 of the
        // higher mask is set.
        rriPeriod = periodValue;
        return this;
    }


    /**
     * 设置采集跑步姿态算法结果
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectRunPosture(boolean isOpen) {
        if (isOpen) {
            collectTypeLowerExtend |= 0x01;
        }
        return this;
    }

    /**
     * 设置采集sleepOSA算法结果开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectSleepOSA(boolean isOpen) {
        if (isOpen) {
            collectTypeHigher |= 0x02;
        }
        return this;
    }

    /**
     * 设置采集SpO2数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectSpo2(boolean isOpen) {
        if (isOpen) {
            collectTypeLower |= 0x40;
        }
        return this;
    }

    /**
     * 设置采集皮温数据开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectTemperature(boolean isOpen) {
        if (isOpen) {
            collectTypeHigher |= 0x04;
        }
        return this;
    }

    /**
     * 设置采集佩戴状态开关
     *
     * @param isOpen true：打开，false：关闭
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator buildCollectWearState(boolean isOpen) {
        if (isOpen) {
            collectTypeLower |= 0x80;
        }
        return this;
    }

    //local collect
    public ConfigCommandGenerator buildLocalCollect(boolean isOpen) {
        // true selects mode value 0x10 and suppresses the timeout entry; false restores realtime
        // mode 0x01.
        this.isStorageFile = isOpen;
        return this;
    }

    //ppg
    public ConfigCommandGenerator openLightMode(byte light_type) {
        // The value is stored as given. 0 omits the 0x16 entry, and the LightType values 0x05 and
        // 0x07 are the named choices.
        this.ppgConfigLight = light_type;
        return this;
    }

    /**
     * 设置PPG采集频率
     *
     * @param hz 采集频率
     * @return 返回当前生成器
     */
    public ConfigCommandGenerator setCollectHZ(int hz) {
        // 0 omits the 0x17 entry. If the LED mode and channel are also 0, the whole PPG group
        // disappears.
        this.ppgConfigHZ = hz;
        return this;
    }

    public ConfigCommandGenerator setPpgChanelConfig(int channel) {
        // 0 omits the 0x18 entry; any other value is written as a 32-bit number.
        this.ppgConfigChanel = channel;
        return this;
    }

    //ACC
    public ConfigCommandGenerator setAccCollectHZ(int accHz) {
        // 0 omits the 0x1D entry, which declares a length of 1 for this value.
        this.accConfigFrequency = accHz;
        return this;
    }

    //MAG地磁的频率
    public ConfigCommandGenerator setMagCollectHZ(int magHz) {
        // 0 drops the whole 0xD1 group from the unite command.
        this.magConfigFrequency = magHz;
        return this;
    }

    //实时测量超时时间
    public ConfigCommandGenerator buildRealtimeMeasureTimeOut(long timeOut) {
        // Only positive values are sent, and only in realtime mode.
        this.realtimeMesureTimeOut = timeOut;
        return this;
    }


}
