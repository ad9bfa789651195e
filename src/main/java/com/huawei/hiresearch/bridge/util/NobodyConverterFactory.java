/*
 * Retrofit converter factory that hands bodies to the next registered body converter, but returns
 * null for an empty response body instead of passing it on.
 */
package com.huawei.hiresearch.bridge.util;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Convert bodiless to null
 */
public class NobodyConverterFactory extends Converter.Factory {
    public static final NobodyConverterFactory create() {
        return new NobodyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (retrofit == null) {
            return null;
        }
        Converter.Factory factory = NobodyConverterFactory.this;
        // Skips this factory and fetches the converter registered after it, so this factory must
        // be added before the one that actually parses bodies.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(factory, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // Only a length of exactly 0 short-circuits; an unknown length (-1) still reaches
                // the delegate.
                if (value == null || value.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(value);
            }
        };
    }
}
