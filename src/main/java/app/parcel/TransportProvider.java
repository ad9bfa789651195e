package app.parcel;

import app.decode.PayloadTransformer;
import app.format.PayloadEncoding;
import app.inject.ValueProvider;
import app.transport.TransportSource;

/**
 * Each call to get() builds a new transport for the FIREBASE_ML_SDK log source; nothing is cached.
 */
public final class TransportProvider implements ValueProvider {
    public final int variant;
    public final TransportSource transportSource;

    public TransportProvider(TransportSource transport, int variant) {
        this.variant = variant;
        this.transportSource = transport;
    }

    // The variant selects the payload encoding and its transformer
    @Override
    public final Object get() {
        // Variants 0 and 1 use an EventTransformer, with mode 3 for JSON and mode 2 for proto.
        // Variant 2 uses the shared JSON transformer. Any other value, including negatives, falls
        // to proto with the shared proto transformer.
        switch (variant) {
            case 0:
                PayloadEncoding encoding = new PayloadEncoding("json");
                EventTransformer encoder = new EventTransformer(3);
                return transportSource.createTransport("FIREBASE_ML_SDK", encoding, encoder);
            case 1:
                PayloadEncoding encodingProto = new PayloadEncoding("proto");
                EventTransformer encoderProto = new EventTransformer(2);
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
