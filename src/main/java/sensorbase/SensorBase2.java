package sensorbase;

import sensorinfo.SensorDescriptor;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

/**
 * A sensor with the common fields of its descriptor packet: format version, serial number,
 * hardware version, descriptor, host time and kind.
 */
public abstract class SensorBase2 extends SensorBase {
    public int formatVersion;
    public int serialNumber;
    public int hwVersion;
    public SensorDescriptor descriptor;
    public long timestamp;
    public SensorKind sensorKind;

    public SensorBase2() {
    }

    public SensorBase2(byte[] uid, int formatVersion, SensorClass sensorClass, int serialNumber, int hwVersion, SensorDescriptor descriptor, long timestamp, SensorKind sensorKind, int port) {
        super(port, sensorClass, uid);
        this.formatVersion = formatVersion;
        this.serialNumber = serialNumber;
        this.hwVersion = hwVersion;
        this.descriptor = descriptor;
        this.timestamp = timestamp;
        this.sensorKind = sensorKind;
    }

    public final void setSensorKind(SensorKind sensorKind) {
        this.sensorKind = sensorKind;
    }
}
