package encoding;

import java.io.IOException;

/**
 * What a {@link ValueEncoder} writes its one bare value into.
 */
public interface ValueEncoderContext {

    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
