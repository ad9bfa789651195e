// Stand-in for the Flutter engine's standard method codec (the host, which is not here): the stand-in
// channels pass calls as objects, so there is nothing to encode.
package channel;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {
    }
}
