package j8;

/**
 * A SET_PARAMETER request, with whether the device accepted it.
 */
public class NonSensorReply extends ParameterBase {
    public boolean success;

    public NonSensorReply(String identifier, int componentId, int parameterId) {
        super(identifier, componentId, parameterId);
    }
}
