package app.parcel;

import app.decode.PayloadTransformer;
import app.format.PayloadEncoding;
import app.transport.TransportSource;

import java.util.function.Supplier;

/**
 * Each call to get() builds a new transport for the FIREBASE_ML_SDK log source; nothing is cached.
 */
public final class TransportProvider implements Supplier {
    public final int variant;
    public final TransportSource transportSource;

    public TransportProvider(TransportSource transport, int variant) {
        this.variant = variant;
        this.transportSource = transport;
    }

    // The variant selects the payload encoding and its transformer
    @Override
    public final Object get() {
        // Variants 0 and 1 use their own PayloadTransformer, with mode 3 for JSON and mode 2 for proto.
        // Variant 2 uses the shared JSON transformer. Any other value, including negatives, falls
        // to proto with the shared proto transformer.
        switch (variant) {
            case 0:
                PayloadEncoding encoding = new PayloadEncoding("json");
                PayloadTransformer encoder = new PayloadTransformer(3);
                return transportSource.createTransport("FIREBASE_ML_SDK", encoding, encoder);
            case 1:
                PayloadEncoding encodingProto = new PayloadEncoding("proto");
                PayloadTransformer encoderProto = new PayloadTransformer(2);
                return transportSource.createTransport("FIREBASE_ML_SDK", encodingProto, encoderProto);
            case 2:
                PayloadEncoding encodingJson = new PayloadEncoding("json");
                PayloadTransformer transportFactoryJson = PayloadTransformer.JSON_TRANSFORMER;
                return transportSource.createTransport("FIREBASE_ML_SDK", encodingJson, transportFactoryJson);
            default:
                PayloadEncoding encodingProtoDefault = new PayloadEncoding("proto");
                PayloadTransformer transportFactoryProto = PayloadTransformer.PROTO_TRANSFORMER;
                return transportSource.createTransport("FIREBASE_ML_SDK", encodingProtoDefault, transportFactoryProto);
        }
    }
}
