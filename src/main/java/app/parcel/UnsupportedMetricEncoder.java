/*
 * Rejects every input: encode throws the exception that AppHelpers.createCastException makes from
 * the passed object, without writing to output. Loading the class builds four property maps, for
 * protobuf fields 1 through 4 with default integer encoding.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

public final class UnsupportedMetricEncoder implements Operation {

    public static final UnsupportedMetricEncoder INSTANCE = new UnsupportedMetricEncoder();

    static {
        // Field properties are built here but not kept.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object eventKey, Object output) {
        throw AppHelpers.createCastException(eventKey);
    }
}
