package app.parcel;

/**
 * String checks used across the SDKs.
 */
public final class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
