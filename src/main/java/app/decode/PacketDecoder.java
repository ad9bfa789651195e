/*
 * Decodes one fixed-layout byte packet into a typed sensor record. createRecord first reads the
 * shared header: device address, packet count, sample count, bitfield, variant byte, host time and
 * sensor kind. It then uses the sensor class to pick a record type and scale the calibration
 * fields from two payload slices. ECG and EMG records share a sixteen-field layout, so
 * createRecord hands them to populateRecord. The other classes are filled inline, and classes
 * without a layout get only header data.
 */
package app.decode;

import kotlin.jvm.internal.Intrinsics;

import sensorinfo.SensorDescriptor;
import sensorbase.SensorBase;
import sensorbase.SensorBase2;
import app.sensors.AccSensor;
import app.sensors.AnsaSensor;
import app.sensors.DefaultSensor;
import app.sensors.EcgSensor;
import app.sensors.EdaBvpSensor;
import app.sensors.EegGoniRespSensor;
import app.sensors.EmgSensor;
import app.sensors.ForceSensor;
import app.sensors.LightSensor;
import app.sensors.RespSensor;
import app.sensors.SpO2Sensor;
import app.sensors.UnknownSensor;
import java.nio.charset.StandardCharsets;
import sensortypes.EmgSensorVariant;
import sensortypes.ForceSensorVariant;
import sensortypes.FullScaleUnit;
import sensortypes.RespSensorVariant;
import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensortypes.SpO2SensorVariant;
import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class PacketDecoder {

    /**
     * The packet must be at least 24 bytes, since copyOfRange throws when its start index is past
     * the end. Bytes 24 to 47 need not all be present: copyOfRange pads missing bytes with zeros,
     * so a short packet yields zero calibration values rather than an exception.
     */
    public static SensorBase createRecord(int ch_index, SensorClass sensor_class, byte[] data) {
        int bytes_to_int;

        // The device address is bytes 1 to 6, the six bytes between the leading byte and the
        // packet counter.
        byte[] dev_addr           = Arrays.copyOfRange(data, 1, 7);
        int pkt_count = data[8] & 0xFF;

        // The sample count is a 24-bit little-endian value from bytes 10 to 12. Each shifted byte
        // is masked after the shift so its sign extension cannot reach higher bits. For example,
        // bytes 0x10, 0x02, 0x00 give 0x000210, which is 528.
        bytes_to_int  = data[10] & 0xFF;
        bytes_to_int |= data[11] << 8 & 0xFFFF;
        bytes_to_int |= data[12] << 16 & 0xFFFFFF;

        int sample_count              = bytes_to_int;

        byte bitfield                   = data[13];

        // The sensor kind comes from byte 20 and is checked for null in each branch except
        // UNKNOWN.
        SensorKind sensor_kind         = SensorKind.Companion.fromCode(data[20]);
        byte sensor_variant               = data[14];
        SensorDescriptor sensor_descriptor               = new SensorDescriptor(sensor_variant);

        /* Bytes 16 to 19 -> Host System Time */
        long host_system_time_us;
        // The four little-endian time bytes are reversed into the low half of a big-endian
        // eight-byte buffer, with the high half zeroed. getLong therefore reads them as an
        // unsigned 32-bit value that can never be negative.
        byte[] host_system_time_bytes = new byte[]{0, 0, 0, 0, data[19], data[18], data[17], data[16]};

        ByteBuffer buff = ByteBuffer.wrap(host_system_time_bytes);

        long host_system_time_ms = buff.getLong();
        // The value is multiplied by 1000 and stored as microseconds; a raw value of 5000 becomes
        // 5000000.
        host_system_time_us = host_system_time_ms * 1000;

        // payload_data0 is always 8 bytes (offsets 24 to 31) and payload_data1 is always 16 bytes
        // (offsets 32 to 47), whatever the packet length, because of zero padding.
        byte[] payload_data0 = Arrays.copyOfRange(data, 24, 32);
        byte[] payload_data1 = Arrays.copyOfRange(data, 32, 48);

        SensorBase record;

        // A missing sensor class is decoded like any class without a specific layout.
        if (sensor_class == null) {
            // The null check has to come before the switch, because switching on a null enum
            // throws NullPointerException.
            Intrinsics.checkNotNull(sensor_kind);
            record = new DefaultSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);

            return record;
        }

        switch (sensor_class){
            case ECG:
                Intrinsics.checkNotNull(sensor_kind);
                EcgSensor ecgRecord = new EcgSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);
                // populateRecord branches on the record's class, so ECG and EMG records must be
                // built with their own class before they are passed in.
                populateRecord(ecgRecord, payload_data0, payload_data1);
                return ecgRecord;

            case EMG:
                Intrinsics.checkNotNull(sensor_kind);
                EmgSensor emgRecord = new EmgSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);
                populateRecord(emgRecord, payload_data0, payload_data1);
                return emgRecord;

            case BVP:
            case EDA:
                Intrinsics.checkNotNull(sensor_kind);

                // For EDA and BVP only the first eight payload bytes are read. They form four
                // two-byte fields, scaled by tenths or hundredths.
                double hp_filter_bw = ((double) ByteUtils.twoBytesToInt(payload_data0[0], payload_data0[1]) / 10.0);

                int temp = ByteUtils.twoBytesToInt(payload_data0[2], payload_data0[3]);
                // The low-pass field is scaled differently by class: a raw 150 becomes 1.5 for BVP
                // but 15.0 for EDA.
                double lp_filter_bw = sensor_class == SensorClass.BVP ? (double) temp / 100.0 : (double) temp / 10.0;
                double bias_leakage = ((double)ByteUtils.twoBytesToInt(payload_data0[4], payload_data0[5])) / 100.0;
                double in_voltage_off = ((double)ByteUtils.twoBytesToInt(payload_data0[6], payload_data0[7])) / 100.0;

                EdaBvpSensor edabvp_record = new EdaBvpSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);
                edabvp_record.highCutFreq = hp_filter_bw;
                edabvp_record.lowCutFreq = lp_filter_bw;
                edabvp_record.currentGain = bias_leakage;
                edabvp_record.voltageOffset = in_voltage_off;

                return edabvp_record;

            case ACC:
                Intrinsics.checkNotNull(sensor_kind);
                AccSensor accSensor = new AccSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);


                // The axis label is the single payload byte decoded as UTF-8. A byte above 0x7F is
                // not valid on its own, so it decodes to the replacement character.
                String axis = new String(new byte[]{payload_data0[0]}, StandardCharsets.UTF_8);
                int number_of_axis = (int)payload_data0[1] & 0xFF;
                int bandwidth = ByteUtils.twoBytesToInt(payload_data0[2], payload_data0[3]);
                // The low byte is masked with 0xFF so it cannot sign-extend; the high byte keeps
                // its sign.
                double max_acc_value = (((payload_data0[4] & 0xFF) | payload_data0[5] << 8) / 10.0);
                double min_acc_value = (((payload_data0[6] & 0xFF) | payload_data0[7] << 8) / 10.0);

                // The rest values are shifted left by four, which multiplies them by 16; a raw 100
                // is stored as 1600.
                int max_rest_accValue = ByteUtils.twoBytesToInt(payload_data1[0], payload_data1[1]) << 4;
                int min_rest_accValue = ByteUtils.twoBytesToInt(payload_data1[2], payload_data1[3]) << 4;


                accSensor.axis = axis;
                accSensor.numberOfAxis = number_of_axis;
                accSensor.bandwidth = bandwidth;
                accSensor.maxAcceleration = max_acc_value;
                accSensor.minAcceleration = min_acc_value;
                accSensor.minRestAcceleration = min_rest_accValue;
                accSensor.maxRestAcceleration = max_rest_accValue;


                return accSensor;

            case EEG:
            case GONIO:
                Intrinsics.checkNotNull(sensor_kind);
                // EEG and GONIO share one record type and one layout: two cut frequencies in
                // tenths and an unscaled integer gain. Neither reads a variant byte.
                EegGoniRespSensor eeq_record = new EegGoniRespSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);

                double hp_filter =  ((double) ByteUtils.twoBytesToInt(payload_data0[0], payload_data0[1]) / 10.0);
                double lp_filter = ((double)ByteUtils.twoBytesToInt(payload_data0[2], payload_data0[3]) / 10.0);
                int volt_gain = ByteUtils.twoBytesToInt(payload_data0[4], payload_data0[5]);

                eeq_record.highCutFreq = hp_filter;
                eeq_record.lowCutFreq = lp_filter;
                eeq_record.voltageGain = volt_gain;

                return eeq_record;

            case RESP:
                Intrinsics.checkNotNull(sensor_kind);
                RespSensor respRecord = new RespSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);

                double respHpFilter =  ((double) ByteUtils.twoBytesToInt(payload_data0[0], payload_data0[1]) / 10.0);
                // The respiration low-pass field uses thousandths, unlike the tenths used for
                // high-pass and gain; a raw 500 becomes 0.5.
                double respLpFilter = ((double) ByteUtils.twoBytesToInt(payload_data0[2], payload_data0[3]) / 1000.0);
                double respVoltageGain = ((double) ByteUtils.twoBytesToInt(payload_data0[4], payload_data0[5]) / 10.0);

                // Masking with 0xFF and casting back to byte leaves the byte unchanged, so the
                // variant code is just the raw byte 6.
                byte respSensorVariant = (byte) (payload_data0[6] & 0xFF);

                RespSensorVariant respSensorVariantEnum = RespSensorVariant.Companion.fromCode(respSensorVariant);

                respRecord.highCutFreq = respHpFilter;
                respRecord.lowCutFreq = respLpFilter;
                respRecord.voltageGain = respVoltageGain;
                respRecord.sensorVariant = respSensorVariantEnum;

                return respRecord;

            case FORCE:
                Intrinsics.checkNotNull(sensor_kind);

                ForceSensor forceRecord = new ForceSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);

                byte forceSensorVariantByte = (byte) (payload_data0[0] & 0xFF);
                ForceSensorVariant forceSensorVariant = ForceSensorVariant.Companion.fromCode(forceSensorVariantByte);

                // Byte 1 packs two fields: the low seven bits are the unit code, and bit 7 is a
                // sign flag that changes both calibration points below.
                byte fullScaleUnitByte = (byte) (payload_data0[1] & 0b01111111);
                FullScaleUnit fullScaleUnit = FullScaleUnit.Companion.fromCode(fullScaleUnitByte);

                boolean fsvHasNegativeSign = (payload_data0[1] & 0b10000000) == (0b10000000);

                // Unlike the two calibration points, the full-scale value is read without regard
                // to the sign flag.
                int fullScaleValue = ByteUtils.twoBytesToInt(payload_data0[2], payload_data0[3]);

                // When the sign flag is set, bit 15 of the unsigned 16-bit value is forced on. For
                // example, a raw 0x0064 becomes 0x8064, which is 32868; without the flag it stays
                // 100. The result is a non-negative int in either case.
                int valueAtZero = fsvHasNegativeSign ?
                        ((((payload_data0[4] & 0xFF) | payload_data0[5] << 8) & 0xFFFF)| 0b1000000000000000) :
                        (((payload_data0[4] & 0xFF) | payload_data0[5] << 8) & 0xFFFF);

                int valueAtFullScale = fsvHasNegativeSign ?
                        ((((payload_data0[6] & 0xFF) | payload_data0[7] << 8) & 0xFFFF)| 0b1000000000000000) :
                        (((payload_data0[6] & 0xFF) | payload_data0[7] << 8) & 0xFFFF);

                forceRecord.fullScaleUnit = fullScaleUnit;
                forceRecord.fullScaleValue = fullScaleValue;
                forceRecord.valueAtZero = valueAtZero;
                forceRecord.valueAtFullScale = valueAtFullScale;
                forceRecord.sensorVariant = forceSensorVariant;

                return forceRecord;

            case LIGHT:
                Intrinsics.checkNotNull(sensor_kind);
                LightSensor lightRecord = new LightSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);

                int wave_length = ByteUtils.twoBytesToInt(payload_data0[0], payload_data0[1]);
                // Gamma is one unsigned byte in tenths, so it ranges from 0.0 to 25.5; a raw 22
                // becomes 2.2.
                double gama = (double)(payload_data0[2] & 0xFF) / 10.0;

                lightRecord.wavelength = wave_length;
                lightRecord.gamma = gama;

                return lightRecord;

            case SPO2:
                Intrinsics.checkNotNull(sensor_kind);
                SpO2Sensor spO2Record = new SpO2Sensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);

                int red_wl = ByteUtils.twoBytesToInt(payload_data0[0], payload_data0[1]);
                int ir_wl = ByteUtils.twoBytesToInt(payload_data0[2], payload_data0[3]);
                // The default LED currents are single unsigned bytes, 0 to 255, and are not
                // scaled.
                int default_red_current = payload_data0[4] & 0xFF;
                int default_ir_current = payload_data0[5] & 0xFF;
                SpO2SensorVariant spO2SensorVariant = SpO2SensorVariant.Companion.fromCode((byte) (payload_data0[6] & 0xFF));


                spO2Record.redWavelength = red_wl;
                spO2Record.irWavelength = ir_wl;
                spO2Record.defaultRedCurrent = default_red_current;
                spO2Record.defaultIRCurrent = default_ir_current;
                spO2Record.sensorVariant = spO2SensorVariant;

                return spO2Record;

            case EX_ANSA:
                Intrinsics.checkNotNull(sensor_kind);
                AnsaSensor ansaRecord = new AnsaSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);

                double gain;
                double offset;

                // The gain and offset each come from four bytes of the second payload slice,
                // multiplied by -3 in int arithmetic before conversion to double. Division by 1.0
                // leaves the value unchanged.
                int aux = ByteUtils.fourBytesToInt(payload_data1[0], payload_data1[1], payload_data1[2], payload_data1[3]) * (-3);
                gain = (double) (aux) / 1.0;

                aux = ByteUtils.fourBytesToInt(payload_data1[4], payload_data1[5], payload_data1[6], payload_data1[7]) * (-3);
                offset = (double) (aux) / 1.0;

                ansaRecord.gain = gain;
                ansaRecord.offset = offset;

                return ansaRecord;

            case UNKNOWN:
                // An UNKNOWN record keeps only the channel, class and device address; the other
                // header fields and both payloads are dropped.
                Intrinsics.checkNotNull(dev_addr);
                return new UnknownSensor(ch_index, SensorClass.UNKNOWN, dev_addr);

            default:
                Intrinsics.checkNotNull(sensor_kind);
                // Any class without a case here gets a DefaultSensor with header fields only, and
                // no payload bytes are read.
                record = new DefaultSensor(dev_addr, pkt_count, sensor_class, sample_count, bitfield, sensor_descriptor, host_system_time_us, sensor_kind, ch_index);

                return record;
        }
    }

    /**
     * Called only from the ECG and EMG cases of createRecord. Any record whose class is not ECG
     * takes the EMG branch and is cast to EmgSensor, so a record of any other type would throw
     * ClassCastException. The method reads bytes 0 to 5 of payload_data0 and bytes 0 to 11 of
     * payload_data1.
     */
    public static void populateRecord(SensorBase2 record, byte[] payload_data0, byte[] payload_data1){

        double hp_filter = (double) ((double) ByteUtils.twoBytesToInt(payload_data0[0], payload_data0[1]) / (double)10.0);
        double lp_filter = (((double)ByteUtils.twoBytesToInt(payload_data0[2], payload_data0[3])) / (10.0));
        // The voltage gain stays an unscaled integer, while the payload_data1 fields below are all
        // in hundredths.
        int volt_gain = ByteUtils.twoBytesToInt(payload_data0[4], payload_data0[5]);

        double leakagel = (double) ByteUtils.twoBytesToInt(payload_data1[0], payload_data1[1]) / 100.0;
        double hp_filter_block_volt_gain = ((double)ByteUtils.twoBytesToInt(payload_data1[2], payload_data1[3])) / 100.0;
        double lp_filter_block_volt_gain = ((double)ByteUtils.twoBytesToInt(payload_data1[4], payload_data1[5])) / 100.0;
        double max_out_signal_swing = ((double)ByteUtils.twoBytesToInt(payload_data1[6], payload_data1[7])) / 100.0;
        int passband_volt_gain = ByteUtils.twoBytesToInt(payload_data1[8], payload_data1[9]);
        int cmmr_passband = ByteUtils.twoBytesToInt(payload_data1[10], payload_data1[11]);
        // The passband gain and CMRR are read as integers and divided by 100 afterward; a raw 1000
        // becomes 10.0.
        double pb_voltage_gain = passband_volt_gain / 100.0;
        double cmmr_b = cmmr_passband / 100.0;

        if (record.sensorClass == SensorClass.ECG){

            EcgSensor ecgSensor = (EcgSensor) record;

            ecgSensor.highCutFreq = hp_filter;
            ecgSensor.lowCutFreq = lp_filter;
            ecgSensor.voltageGain = volt_gain;
            ecgSensor.voltageGainLowOutBand = leakagel;
            ecgSensor.voltageGainHighPassPole = hp_filter_block_volt_gain;
            ecgSensor.voltageGainLowPassPole = lp_filter_block_volt_gain;
            ecgSensor.voltageGainHighOutBand = max_out_signal_swing;
            ecgSensor.voltageGainPassBand = pb_voltage_gain;
            ecgSensor.cmrrPassBand = cmmr_b;

        }else{

            // Only EMG has a variant, taken from byte 6 of the first payload slice; the ECG branch
            // never reads that byte.
            byte sensorVariantByte = (byte) (payload_data0[6] & 0xFF);

            EmgSensorVariant sensor_variant = EmgSensorVariant.Companion.fromCode(sensorVariantByte);

            EmgSensor emgSensor = (EmgSensor) record;

            emgSensor.highCutFreq = hp_filter;
            emgSensor.lowCutFreq = lp_filter;
            emgSensor.voltageGain = volt_gain;

            emgSensor.sensorVariant = sensor_variant;
            emgSensor.voltageGainLowOutBand = leakagel;
            emgSensor.voltageGainHighPassPole = hp_filter_block_volt_gain;
            emgSensor.voltageGainLowPassPole = lp_filter_block_volt_gain;
            emgSensor.voltageGainHighOutBand = max_out_signal_swing;
            emgSensor.voltageGainPassBand = pb_voltage_gain;
            emgSensor.cmrrPassBand = cmmr_b;
        }
    }
}
