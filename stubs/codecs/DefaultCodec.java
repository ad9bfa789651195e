// Stand-in for the bundled webview plugin's pigeon codec (Flutter, not on Maven Central), which the
// app/parcel channel setups give their basic message channels: the stand-in messenger carries no
// Dart-side bytes, so there is nothing to encode or decode.
package codecs;

import java.nio.ByteBuffer;

import messaging.MessageEncoder;

public class DefaultCodec implements MessageEncoder {
    public final int kind;

    public DefaultCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public ByteBuffer encode(Object value) {
        return null;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        return null;
    }
}
