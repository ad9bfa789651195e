package app.parcel;

import encoding.EncodingException;
import encoding.ObjectEncoderContext;
import encoding.Operation;

import protobuf.encoder.ProtobufEncoder;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Operation {
    public final int type;

    /**
     * Only type 0 encodes; every other type throws on use.
     */
    public MapEntryEncoder(int operation) {
        this.type = operation;
    }

    @Override
    public final void encode(Object param, Object context) throws IOException {
        switch (this.type) {
            case 0:
                Map.Entry entry = (Map.Entry) param;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
                // The key is always added before the value.
                objectEncoderContext.add(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey());
                objectEncoderContext.add(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
                return;
            default:
                // A null param raises NullPointerException here instead of EncodingException.
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(param.getClass().getCanonicalName())));
        }
    }
}
