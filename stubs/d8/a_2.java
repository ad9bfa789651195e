// Stand-in for an obfuscated class of a bundled library whose real name is lost: the checksum app/device/CompositeHandler calls.
package d8;

public final class a_2 {
    private a_2() {
    }

    public static byte e(byte[] data) {
        return 0;
    }
}
