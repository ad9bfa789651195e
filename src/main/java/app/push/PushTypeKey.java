/*
 * Key for a push type. Every instance holds the same fixed type string, so all instances are equal
 * and share one hash.
 */
package app.push;

import android.text.TextUtils;

import java.util.Arrays;

public final class PushTypeKey {

    public final String type;

    public final int hash;

    public PushTypeKey() {
        this.type = "push_type_default";
        String type = "push_type_default";
        // The hash is computed once from the type string, consistent with equals, which compares
        // only the type.
        this.hash = Arrays.hashCode(new Object[]{type});
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && PushTypeKey.class == obj.getClass()) {
                PushTypeKey pushTypeKey = (PushTypeKey) obj;
                return TextUtils.equals(this.type, pushTypeKey.type);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
