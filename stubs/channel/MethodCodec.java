// Stand-in for the Flutter engine's method codec (the host, which is not here): the members app/platform/ResponseHandle uses.
package channel;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String errorCode, String errorMessage, Object errorDetails);
}
