/*
 * Value encoder that casts its input to String for code 0, or to Boolean for any other code, and
 * writes it as a bare JSON value through a ValueEncoderContext.
 */
package encoding;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder {
    public final int type;

    public PrimitiveValueEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                ((ValueEncoderContext) obj2).add(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ((ValueEncoderContext) obj2).add(bool.booleanValue());
                return;
        }
    }
}
