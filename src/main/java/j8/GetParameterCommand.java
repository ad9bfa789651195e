package j8;

/**
 * A GET_PARAMETER request; its data is filled from the reply.
 */
public class GetParameterCommand extends ParameterBase {
    public GetParameterCommand(String identifier, int componentId, int parameterId) {
        super(identifier, componentId, parameterId);
    }
}
