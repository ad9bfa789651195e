package encoding;

import java.io.IOException;

/**
 * Code 0 writes a String as a bare JSON value. Any other code treats the input as a Boolean.
 */
public final class PrimitiveValueEncoder implements t5.f_2 {
    public final int type;

    public PrimitiveValueEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                ((t5.g_2) obj2).c(str);
                return;
            default:
                // A null Boolean throws on unboxing.
                Boolean bool = (Boolean) obj;
                ((t5.g_2) obj2).e(bool.booleanValue());
                return;
        }
    }
}
