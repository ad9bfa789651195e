// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/IntMathUtils uses.
package app.decode;

public final class FrameParser {
    public static void checkNoRounding(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
