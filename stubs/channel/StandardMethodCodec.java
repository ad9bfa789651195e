// Stand-in for the Flutter engine's standard method codec (the host, which is not here): the stand-in
// channels pass calls as objects, so there is nothing to encode: its replies encode to no bytes (null).
package channel;

import java.nio.ByteBuffer;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        return null;
    }

    @Override
    public ByteBuffer encodeError(String errorCode, String errorMessage, Object errorDetails) {
        return null;
    }
}
