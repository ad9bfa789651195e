package app.device;

import java.util.List;

import sensor.data.AnalogSource;

/**
 * The arguments of one command to a biosignal device; each command reads the fields it needs.
 */
public final class CommandParams {
    public float frequency;
    public List<? extends AnalogSource> sources;
    public long scheduleId;
    public long startTimestamp;
    public int duration;
    public long repeatInterval;
    public float samplingRate;
    public String uri;
    public int componentId;
    public int parameterId;
    public byte[] parameterValue;
    public long time;
    public boolean endSchedule;
    public int blockAddress;
    public int endBlockAddress;
    public int blockCount;
}
