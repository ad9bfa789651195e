package app.parcel;

import app.camera.Builder;

import java.util.Arrays;

import com.google.common.base.Objects;

public final class KeyWrapper {
    public final Key key;

    /**
     * Equality depends only on the wrapped key.
     */
    @Override // java.lang.Object
    public final boolean equals(Object key2) {
        if (key2 == this) {
            return true;
        }
        if (!(key2 instanceof KeyWrapper)) {
            return false;
        }
        return Objects.equal(this.key, ((KeyWrapper) key2).key);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For one element this is 31 + key.hashCode(), or 31 when key is null.
        return Arrays.hashCode(new Object[]{this.key});
    }

    public KeyWrapper(Builder key) {
        // Throws ClassCastException if the builder's value is not a Key.
        this.key = (Key) key.target;
    }
}
