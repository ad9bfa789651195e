/*
 * Builds hex-string device commands as tag-length-value sequences, in which a one-byte tag is
 * followed by a length and then the value, and the pieces are joined into one string. Callers
 * configure a generator through chained methods that each set one field and return the same
 * instance, and an isActive flag picks the active or offline copy of a setting.
 * generateUniteCommand then reads the collect-type bytes of both modes, the offline PPG and ACC
 * settings, the shared timeout and the offline period arrays to assemble the configuration
 * command. The stop, config-read and clear-flash commands are fixed three-part TLVs that read no
 * state. Because the fields stay mutable, all settings must be made before the command is
 * generated, and later changes only affect later calls.
 */
package com.huawei.hiresearch.sensorprosdk.service.custom.generators;

import com.huawei.hiresearch.sensorprosdk.datatype.custom.ACCPeriodConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.GYROPeriodConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.PPGPeriodConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUniteCollectTypeConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUnitePPGConfigure;
import com.huawei.hiresearch.sensorprosdk.service.custom.CommandGenerator;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

/**
 * Collect-type flags are kept as two bytes per mode, and each buildCollectXxx method sets one bit;
 * for example, ACC (0x01), PPG (0x02) and heart rate (0x20) together make the lower byte 0x23.
 */
public class MultiConfigCommandGenerator implements CommandGenerator {
    /**
     * Active-mode collect-type bytes; collectType writes them ahead of the offline pair.
     */
    private byte activeCollectTypeHigher = 0;
    private byte activeCollectTypeLower = 0;
    private byte activeCollectSwitch = 0;

    private byte activePpgConfigLight = 0;
    private int activePpgConfigFrequency = 25;
    private int activePpgConfigChanel = 0;
    private int[] activePpgPeriodTimes = null;

    private byte activeAccConfigPrecision = 0;
    private byte activeAccConfigFrequency = 0;
    private byte activeAccConfigChanel = 0;
    private int activeRriPeriod = 10;
    private int[] activeAccPeriodTimes;
    private int[] activeGypoPeriodTimes = null;

    private boolean isStorageFile = false;
    private boolean activeIsCheckWear = false;
    /**
     * One timeout shared by both modes; the default -1, like zero, keeps the timeout TLV out of
     * the command, which adds it only for positive values.
     */
    private long realtimeMesureTimeOut = -1;


    /**
     * Offline-mode counterparts of the active fields; generateOfflineConfigCommand encodes these.
     */
    private byte offlineCollectTypeHigher = 0;
    private byte offlineCollectTypeLower = 0;
    private byte offlineCollectSwitch = 0;

    private byte offlinePpgConfigLight = 0;
    /**
     * The non-zero default makes offlinePpgConfigTlv emit a PPG TLV holding the frequency element
     * even when no PPG setter has been called.
     */
    private int offlinePpgConfigHZ = 25;
    private int offlinePpgConfigChanel = 0;

    private byte offlineAccConfigPrecision = 0;
    private byte offlineAccConfigFrequency = 0;
    private byte offlineAccConfigChanel = 0;

    private boolean offlineIsCheckWear = false;
    private int offlineRriPeriod = 10;
    /**
     * Each array stays null until buildCollectPeriod receives the matching offline config, and a
     * null array means no period TLV for that sensor.
     */
    private int[] offlinePpgPeriodTimes = null;
    private int[] offlineAccPeriodTimes = null;
    private int[] offlineGypoPeriodTimes = null;

    /**
     * Each non-zero setting adds an inner element of tag, length 1 and value. The outer length is
     * the inner hex length halved, so it counts pairs of hex characters as bytes. When all three
     * settings are zero the result is an empty string and no TLV at all.
     */
    private String accConfigTlv() {
        int valuesLength = 0;
        StringBuffer accTLV = new StringBuffer();
        if (activeAccConfigPrecision != 0 || activeAccConfigFrequency != 0 || activeAccConfigChanel != 0) {
            if (activeAccConfigPrecision != 0) {
                accTLV.append(HEXUtils.intToHex(28));
                accTLV.append(HEXUtils.intToHex(1));
                accTLV.append(HEXUtils.byteToStr(activeAccConfigPrecision));
            }
            if (activeAccConfigFrequency != 0) {
                accTLV.append(HEXUtils.intToHex(29));
                accTLV.append(HEXUtils.intToHex(1));
                accTLV.append(HEXUtils.int2Uint16Hex(activeAccConfigFrequency));
            }
            if (activeAccConfigChanel != 0) {
                accTLV.append(HEXUtils.intToHex(30));
                accTLV.append(HEXUtils.intToHex(1));
                accTLV.append(HEXUtils.int2Uint16Hex(activeAccConfigChanel));
            }

            // For example, 12 hex characters of inner elements give an outer length of 6.
            valuesLength = accTLV.length() / 2;

            // ACC TLV header, length in bytes, then the values
            return HEXUtils.byteToStr((byte) 155) + HEXUtils.intToHex(valuesLength) + accTLV.toString();
        } else {
            return "";
        }
    }

    /**
     * Appends period TLVs in the fixed order PPG, ACC, gyro and skips any sensor whose offline
     * array is null; the codes 0, 1 and 2 select the tag in the private overload.
     */
    private void buildCollectPeriod(StringBuilder commandBuilder) {
        if (offlinePpgPeriodTimes != null) {
            commandBuilder.append(buildCollectPeriod(0, offlinePpgPeriodTimes));
        }
        if (offlineAccPeriodTimes != null) {
            commandBuilder.append(buildCollectPeriod(1, offlineAccPeriodTimes));
        }
        if (offlineGypoPeriodTimes != null) {
            commandBuilder.append(buildCollectPeriod(2, offlineGypoPeriodTimes));
        }
    }

    /**
     * Tag 31, length 1, and the period as the single value; the mode flag does not change the
     * output.
     */
    private String buildRRIPeriod(int period, boolean isActive) {
        return HEXUtils.byteToStr((byte) 31) +
                HEXUtils.intToHex(1) +
                HEXUtils.intToHex(period);
    }

    /**
     * Tag 54, length 4, then realtimeMesureTimeOut as an unsigned 32-bit hex value; the caller
     * adds it only when the timeout is positive.
     */
    private String buildRealtimeMesureTimeOutCommand() {
        StringBuilder mesureTimeOutCommand = new StringBuilder();
        mesureTimeOutCommand.append(HEXUtils.byteToStr((byte) 54))
                .append(HEXUtils.intToHex(4))
                .append(HEXUtils.int2Uint32Hex(realtimeMesureTimeOut));
        return mesureTimeOutCommand.toString();
    }

    /**
     * Always encodes the value 1 under tag 51; the caller decides through offlineIsCheckWear
     * whether it is sent at all.
     */
    private String buildWearCheck(boolean isActive) {
        return HEXUtils.byteToStr((byte) 51) +
                HEXUtils.intToHex(1) +
                HEXUtils.intToHex(1);
    }

    /**
     * Four value bytes in the order active higher, active lower, offline higher, offline lower, so
     * the flags of both modes travel in one TLV and match the declared length of 4.
     */
    private String collectType() {
        return HEXUtils.byteToStr((byte) 18) +
                HEXUtils.intToHex(4) +
                HEXUtils.byteToStr(activeCollectTypeHigher) +
                HEXUtils.byteToStr(activeCollectTypeLower) +
                HEXUtils.byteToStr(offlineCollectTypeHigher) +
                HEXUtils.byteToStr(offlineCollectTypeLower);
    }

    /**
     * Tag 17 with value 1; generateStopCommand uses the same tag with value 0.
     */
    private String configCollectSwitch() {
        return HEXUtils.byteToStr((byte) 17) +
                HEXUtils.intToHex(1) +
                HEXUtils.intToHex(1);
    }

    /**
     * TLV order: collect type, PPG config, ACC config and collect switch, then the optional
     * timeout, RRI period, wear check and period TLVs, each appended only when its condition
     * holds.
     */
    private String generateOfflineConfigCommand() {
        StringBuilder offlineConfigCommand = new StringBuilder();
        offlineConfigCommand.append(collectType());
        offlineConfigCommand.append(offlinePpgConfigTlv());
        offlineConfigCommand.append(offlineAccConfigTlv());
        offlineConfigCommand.append(configCollectSwitch());

        // A zero or negative timeout, including the default -1, leaves this TLV out.
        if (realtimeMesureTimeOut > 0) {
            offlineConfigCommand.append(buildRealtimeMesureTimeOutCommand());
        }

        // Bit 0x01 of the offline higher byte is set only by buildCollectRri, which stores
        // offlineRriPeriod in the same call, so the period sent is the one passed there.
        if ((offlineCollectTypeHigher & 1) == 1) {
            offlineConfigCommand.append(buildRRIPeriod(offlineRriPeriod, false));
        }

        if (offlineIsCheckWear) {
            offlineConfigCommand.append(buildWearCheck(false));
        }

        // Period TLVs come last and are appended straight into the same builder.
        buildCollectPeriod(offlineConfigCommand);
        return offlineConfigCommand.toString();
    }


    /**
     * Same layout and emptiness rule as accConfigTlv, built from the offline fields.
     */
    private String offlineAccConfigTlv() {
        int valuesLength = 0;
        StringBuffer accTLV = new StringBuffer();
        if (offlineAccConfigPrecision != 0 || offlineAccConfigFrequency != 0 || offlineAccConfigChanel != 0) {
            if (offlineAccConfigPrecision != 0) {
                accTLV.append(HEXUtils.intToHex(28));
                accTLV.append(HEXUtils.intToHex(1));
                accTLV.append(HEXUtils.byteToStr(offlineAccConfigPrecision));
            }
            if (offlineAccConfigFrequency != 0) {
                accTLV.append(HEXUtils.intToHex(29));
                accTLV.append(HEXUtils.intToHex(1));
                accTLV.append(HEXUtils.intToHex(offlineAccConfigFrequency));
            }
            if (offlineAccConfigChanel != 0) {
                accTLV.append(HEXUtils.intToHex(30));
                accTLV.append(HEXUtils.intToHex(1));
                accTLV.append(HEXUtils.int2Uint16Hex(offlineAccConfigChanel));
            }

            valuesLength = accTLV.length() / 2;

            return HEXUtils.byteToStr((byte) 155) + HEXUtils.intToHex(valuesLength) + accTLV.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns an empty string only when light, frequency and channel are all zero. Otherwise it
     * writes tag 149, the inner length, and then an element for each non-zero setting: light (tag
     * 22, length 1), frequency (tag 23, length 2, 16-bit value) and channel (tag 24, length 4,
     * 32-bit value).
     */
    private String offlinePpgConfigTlv() {
        StringBuffer ppgTLV = new StringBuffer();
        if (offlinePpgConfigLight == 0 && offlinePpgConfigHZ == 0 && offlinePpgConfigChanel == 0) {
            return ppgTLV.toString();
        }

        ppgTLV.append(HEXUtils.intToHex(149));
        StringBuffer ppgValues = new StringBuffer();
        if (offlinePpgConfigLight != 0) {
            ppgValues.append(HEXUtils.intToHex(22));
            ppgValues.append(HEXUtils.intToHex(1));
            ppgValues.append(HEXUtils.intToHex(offlinePpgConfigLight));
        }
        if (offlinePpgConfigHZ != 0) {
            ppgValues.append(HEXUtils.intToHex(23));
            ppgValues.append(HEXUtils.intToHex(2));
            ppgValues.append(HEXUtils.int2Uint16Hex(offlinePpgConfigHZ));
        }
        if (offlinePpgConfigChanel != 0) {
            ppgValues.append(HEXUtils.intToHex(24));
            ppgValues.append(HEXUtils.intToHex(4));
            ppgValues.append(HEXUtils.int2Uint32Hex(offlinePpgConfigChanel));
        }

        // The length is computed after the values are built so it can be inserted between the tag
        // and the values; it counts pairs of hex characters, so 26 characters give 13.
        int valuesLength = ppgValues.length() / 2;
        ppgTLV.append(HEXUtils.intToHex(valuesLength));
        ppgTLV.append(ppgValues);
        return ppgTLV.toString();
    }

    /**
     * Active-mode copy of offlinePpgConfigTlv with the same tags and layout;
     * activePpgConfigFrequency also defaults to 25, so it too yields a frequency element when
     * nothing is set.
     */
    private String ppgConfigTlv() {
        StringBuffer ppgTLV = new StringBuffer();
        if (activePpgConfigLight == 0 && activePpgConfigFrequency == 0 && activePpgConfigChanel == 0) {
            return ppgTLV.toString();
        }

        ppgTLV.append(HEXUtils.intToHex(149));
        StringBuffer ppgValues = new StringBuffer();
        if (activePpgConfigLight != 0) {
            ppgValues.append(HEXUtils.intToHex(22));
            ppgValues.append(HEXUtils.intToHex(1));
            ppgValues.append(HEXUtils.intToHex(activePpgConfigLight));
        }

        if (activePpgConfigFrequency != 0) {
            ppgValues.append(HEXUtils.intToHex(23));
            ppgValues.append(HEXUtils.intToHex(2));
            ppgValues.append(HEXUtils.int2Uint16Hex(activePpgConfigFrequency));
        }

        if (activePpgConfigChanel != 0) {
            ppgValues.append(HEXUtils.intToHex(24));
            ppgValues.append(HEXUtils.intToHex(4));
            ppgValues.append(HEXUtils.int2Uint32Hex(activePpgConfigChanel));
        }

        int valuesLength = ppgValues.length() / 2;
        ppgTLV.append(HEXUtils.intToHex(valuesLength));
        ppgTLV.append(ppgValues);
        return ppgTLV.toString();
    }


    /**
     * Stores the wear-check flag for the chosen mode only, overwriting any earlier value.
     */
    public MultiConfigCommandGenerator buildCheckWear(boolean isCheck, boolean isActive) {
        if (isActive) {
            activeIsCheckWear = isCheck;
        } else {
            offlineIsCheckWear = isCheck;
        }
        return this;
    }

    /**
     * As in every buildCollectXxx method, a false flag leaves the state unchanged and a true flag
     * ORs one bit into the selected mode's byte, so repeated calls change nothing and bits are
     * never cleared.
     */
    public MultiConfigCommandGenerator buildCollectAcc(boolean isCollectAcc, boolean isActive) {
        if (!isCollectAcc) {
            return this;
        }
        if (isActive) {
            activeCollectTypeLower |= 1;
        } else {
            offlineCollectTypeLower |= 1;
        }
        return this;
    }

    /**
     * Does not read this instance's fields; it returns a fresh generator configured from the two
     * configurers, applying each setting for active mode and then for offline mode. Both arguments
     * are dereferenced, so neither may be null. The offline timeout is applied second and is the
     * value kept in the shared field, and the storage flag comes from the offline configurer only.
     */
    public MultiConfigCommandGenerator buildCollectCommand(SensorProUniteCollectTypeConfigure activeCollectTypeConfigure,
                                                           SensorProUniteCollectTypeConfigure offlineCollectTypeConfigure) {
        return new MultiConfigCommandGenerator()
                .buildCollectAcc(activeCollectTypeConfigure.isCollectAcc(), true)
                .buildCollectAcc(offlineCollectTypeConfigure.isCollectAcc(), false)
                .buildCollectPpg(activeCollectTypeConfigure.isCollectPpg(), true)
                .buildCollectPpg(offlineCollectTypeConfigure.isCollectPpg(), false)
                .buildCollectGyro(activeCollectTypeConfigure.isCollectGyro(), true)
                .buildCollectGyro(offlineCollectTypeConfigure.isCollectGyro(), false)
                .buildCollectEcg(activeCollectTypeConfigure.isCollectEcg(), true)
                .buildCollectEcg(offlineCollectTypeConfigure.isCollectEcg(), false)
                .buildCollectLightParam(activeCollectTypeConfigure.isCollectLightParam(), true)
                .buildCollectLightParam(offlineCollectTypeConfigure.isCollectLightParam(), false)
                .buildCollectHeartRate(activeCollectTypeConfigure.isCollectHr(), true)
                .buildCollectHeartRate(offlineCollectTypeConfigure.isCollectHr(), false)
                .buildCollectSpo2(activeCollectTypeConfigure.isCollectSpo2(), true)
                .buildCollectSpo2(offlineCollectTypeConfigure.isCollectSpo2(), false)
                .buildCollectWearState(activeCollectTypeConfigure.isCollectWear(), true)
                .buildCollectWearState(offlineCollectTypeConfigure.isCollectWear(), false)
                .buildCollectRri(activeCollectTypeConfigure.isCollectRRI(), activeCollectTypeConfigure.getRriInterval(), true)
                .buildCollectRri(offlineCollectTypeConfigure.isCollectRRI(), offlineCollectTypeConfigure.getRriInterval(), false)
                .buildCollectTemperature(activeCollectTypeConfigure.isCollectTemperature(), true)
                .buildCollectTemperature(offlineCollectTypeConfigure.isCollectTemperature(), false)
                .buildCollectRespiration(activeCollectTypeConfigure.isCollectRespiration(), true)
                .buildCollectRespiration(offlineCollectTypeConfigure.isCollectRespiration(), false)
                .buildCollectMagnetometer(activeCollectTypeConfigure.isCollectMag(), true)
                .buildCollectMagnetometer(offlineCollectTypeConfigure.isCollectMag(), false)
                .buildCheckWear(activeCollectTypeConfigure.isCheckWearCollect(), true)
                .buildCheckWear(offlineCollectTypeConfigure.isCheckWearCollect(), false)
                .buildRealtimeMesureTimeOut(activeCollectTypeConfigure.getRealtimeMesureTimeOut(), true)
                .buildRealtimeMesureTimeOut(offlineCollectTypeConfigure.getRealtimeMesureTimeOut(),false)
                .buildLocalCollect( offlineCollectTypeConfigure.isStorageFile(), true)
                .buildCollectPeriod(activeCollectTypeConfigure.getPpgPeriodConfig(),activeCollectTypeConfigure.getAccPeriodConfig(),activeCollectTypeConfigure.getGyroPeriodConfig(),true)
                .buildCollectPeriod(offlineCollectTypeConfigure.getPpgPeriodConfig(),offlineCollectTypeConfigure.getAccPeriodConfig(),offlineCollectTypeConfigure.getGyroPeriodConfig(),false);
    }

    /**
     * ECG sets bit 0x08 of the lower byte.
     */
    public MultiConfigCommandGenerator buildCollectEcg(boolean isCollectEcg, boolean isActive) {
        if (!isCollectEcg) {
            return this;
        }
        if (isActive) {
            activeCollectTypeLower |= 8;
        } else {
            offlineCollectTypeLower |= 8;
        }
        return this;
    }

    public MultiConfigCommandGenerator buildCollectGyro(boolean isCollectGyro, boolean isActive) {
        if (!isCollectGyro) {
            return this;
        }
        if (isActive) {
            activeCollectTypeLower |= 4;
        } else {
            offlineCollectTypeLower |= 4;
        }
        return this;
    }

    public MultiConfigCommandGenerator buildCollectHeartRate(boolean isCollectHr, boolean isActive) {
        if (!isCollectHr) {
            return this;
        }
        if (isActive) {
            activeCollectTypeLower |= 0x20;
        } else {
            offlineCollectTypeLower |= 0x20;
        }
        return this;
    }

    public MultiConfigCommandGenerator buildCollectLightParam(boolean isCollectLightParam, boolean isActive) {
        if (!isCollectLightParam) {
            return this;
        }
        if (isActive) {
            activeCollectTypeLower |= 0x10;
        } else {
            offlineCollectTypeLower |= 0x10;
        }
        return this;
    }

    /**
     * The magnetometer uses the top bit 0x80 of the higher byte; the compound |= narrows back to
     * byte, so the stored value is negative but keeps the same bit pattern.
     */
    public MultiConfigCommandGenerator buildCollectMagnetometer(boolean isCollectMag, boolean isActive) {
        if (!isCollectMag) {
            return this;
        }
        if (isActive) {
            activeCollectTypeHigher |= 0x80;
        } else {
            offlineCollectTypeHigher |= 0x80;
        }
        return this;
    }

    public MultiConfigCommandGenerator buildCollectPpg(boolean isCollectPpg, boolean isActive) {
        if (!isCollectPpg) {
            return this;
        }
        if (isActive) {
            activeCollectTypeLower |= 2;
        } else {
            offlineCollectTypeLower |= 2;
        }
        return this;
    }

    public MultiConfigCommandGenerator buildCollectRespiration(boolean isCollectRespiration, boolean isActive) {
        if (!isCollectRespiration) {
            return this;
        }
        if (isActive) {
            activeCollectTypeHigher |= 8;
        } else {
            offlineCollectTypeHigher |= 8;
        }
        return this;
    }

    /**
     * Besides setting bit 0x01 of the higher byte, stores duration as that mode's RRI period; when
     * the flag is false the earlier period is kept.
     */
    public MultiConfigCommandGenerator buildCollectRri(boolean isCollectRri, int duration, boolean isActive) {
        if (!isCollectRri) {
            return this;
        }
        if (isActive) {
            activeCollectTypeHigher |= 1;
            activeRriPeriod = duration;
        } else {
            offlineCollectTypeHigher |= 1;
            offlineRriPeriod = duration;
        }
        return this;
    }

    public MultiConfigCommandGenerator buildCollectSpo2(boolean isCollectSpo2, boolean isActive) {
        if (!isCollectSpo2) {
            return this;
        }
        if (isActive) {
            activeCollectTypeLower |= 0x40;
        } else {
            offlineCollectTypeLower |= 0x40;
        }
        return this;
    }

    public MultiConfigCommandGenerator buildCollectTemperature(boolean isCollectTemperature, boolean isActive) {
        if (!isCollectTemperature) {
            return this;
        }
        if (isActive) {
            activeCollectTypeHigher |= 4;
        } else {
            offlineCollectTypeHigher |= 4;
        }
        return this;
    }

    /**
     * Wear state takes bit 0x80 of the lower byte, the same top bit the magnetometer uses in the
     * higher byte.
     */
    public MultiConfigCommandGenerator buildCollectWearState(boolean isCollectWear, boolean isActive) {
        if (!isCollectWear) {
            return this;
        }
        if (isActive) {
            activeCollectTypeLower |= 0x80;
        } else {
            offlineCollectTypeLower |= 0x80;
        }
        return this;
    }

    /**
     * The mode flag is ignored, and each call overwrites the single storage setting.
     */
    public MultiConfigCommandGenerator buildLocalCollect(boolean isStorageFile, boolean isActive) {
        this.isStorageFile = isStorageFile;
        return this;
    }

    /**
     * A null configurer leaves the generator unchanged. Otherwise the light, frequency and channel
     * values are copied, in that order, into the offline PPG fields through the setters with
     * isActive false.
     */
    public MultiConfigCommandGenerator buildOfflinePpgCommand(SensorProUnitePPGConfigure ppgConfigure) {
        if (ppgConfigure != null) {
            setOpenLightMode( ppgConfigure.getCollectLight().getValue(), false)
                    .setCollectHZ(ppgConfigure.getCollectFrequency().getValue(), false)
                    .setPpgChanelConfig(ppgConfigure.getCollectChanel().getValue(), false);
        }
        return this;
    }

    /**
     * Overwrites the one shared timeout whatever isActive is, so the last call decides the value
     * used.
     */
    public MultiConfigCommandGenerator buildRealtimeMesureTimeOut(long timeout, boolean isActive) {
        this.realtimeMesureTimeOut = timeout;
        return this;
    }

    /**
     * Tag 49, length 1, with clearFlashWay as the value; no generator state is read.
     */
    @Override
    public String generateClearFlashCommand(int clearFlashWay) {
        return HEXUtils.byteToStr((byte) 49) +
                HEXUtils.intToHex(1) +
                HEXUtils.intToHex(clearFlashWay);
    }

    /**
     * Tag 48, length 1 and value 0, built without reading any state.
     */
    @Override
    public String generateConfigReadCommand() {
        return HEXUtils.byteToStr((byte) 48) +
                HEXUtils.intToHex(1) +
                HEXUtils.intToHex(0);
    }

    /**
     * Same tag as configCollectSwitch, but with value 0 instead of 1.
     */
    @Override
    public String generateStopCommand() {
        return HEXUtils.byteToStr((byte) 17) +
                HEXUtils.intToHex(1) +
                HEXUtils.intToHex(0);
    }

    /**
     * Delegates to generateOfflineConfigCommand, so the result reflects every setting made on this
     * instance before the call.
     */
    @Override
    public String generateUniteCommand() {
        return generateOfflineConfigCommand();
    }

    public MultiConfigCommandGenerator setCollectHZ(int frequency, boolean isActive) {
        if (isActive) {
            activePpgConfigFrequency = frequency;
        } else {
            offlinePpgConfigHZ = frequency;
        }
        return this;
    }

    /**
     * The frequency is narrowed to a byte, so 200 is stored as -56 and 256 becomes 0, which the
     * ACC TLV builders treat as unset and leave out.
     */
    public MultiConfigCommandGenerator setAccCollectHZ(int frequency, boolean isActive) {
        if (isActive) {
            activeAccConfigFrequency = (byte) frequency;
        } else {
            offlineAccConfigFrequency = (byte) frequency;
        }
        return this;
    }

    /**
     * A light mode of zero means no light element in that mode's PPG TLV.
     */
    public MultiConfigCommandGenerator setOpenLightMode(byte lightMode, boolean isActive) {
        if (isActive) {
            activePpgConfigLight = lightMode;
        } else {
            offlinePpgConfigLight = lightMode;
        }

        return this;
    }

    public MultiConfigCommandGenerator setPpgChanelConfig(int chanModeConfig, boolean isActive) {
        if (isActive) {
            activePpgConfigChanel = chanModeConfig;
        } else {
            offlinePpgConfigChanel = chanModeConfig;
        }
        return this;
    }

    /**
     * Each non-null config is copied into a new two-element array of collect time followed by wait
     * time. A null config leaves any earlier array in place, so periods cannot be cleared through
     * this method.
     */
    public MultiConfigCommandGenerator buildCollectPeriod(PPGPeriodConfig ppgConfig,ACCPeriodConfig accConfig,GYROPeriodConfig periodConfig,boolean isActive) {
        if(isActive){
            if(ppgConfig != null){
                activePpgPeriodTimes = new int[]{ppgConfig.getCollectPeriodTime(),ppgConfig.getWaitTime()};
            }
            if(accConfig != null){
                activeAccPeriodTimes = new int[]{accConfig.getCollectPeriodTime(),accConfig.getWaitTime()};
            }
            if(periodConfig != null){
                activeGypoPeriodTimes = new int[]{periodConfig.getCollectPeriodTime(),periodConfig.getWaitTime()};
            }
        }else{
            if(ppgConfig != null){
                offlinePpgPeriodTimes = new int[]{ppgConfig.getCollectPeriodTime(),ppgConfig.getWaitTime()};
            }
            if(accConfig != null){
                offlineAccPeriodTimes = new int[]{accConfig.getCollectPeriodTime(),accConfig.getWaitTime()};
            }
            if(periodConfig != null){
                offlineGypoPeriodTimes = new int[]{periodConfig.getCollectPeriodTime(),periodConfig.getWaitTime()};
            }
        }

        return this;
    }

    // type 0 = PPG, 1 = ACC, anything else = gyro; value is collect time followed by wait time
    private String buildCollectPeriod(int type,int[] periodTimes){
        StringBuilder periodBuilder = new StringBuilder();
        if(type == 0){
            periodBuilder.append(HEXUtils.intToHex(69));
        }else if(type == 1){
            periodBuilder.append(HEXUtils.intToHex(70));
        }else{
            periodBuilder.append(HEXUtils.intToHex(71));
        }

       // Tag 69, 70 or 71 is followed by length 8, which covers two 32-bit values; periodTimes
       // needs at least two elements, and the public buildCollectPeriod always builds arrays of
       // exactly two.
       periodBuilder.append(HEXUtils.intToHex(8))
                .append(HEXUtils.int2Uint32Hex(periodTimes[0]))
                .append(HEXUtils.int2Uint32Hex(periodTimes[1]));

        return periodBuilder.toString();
    }
}
