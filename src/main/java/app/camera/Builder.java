package app.camera;

/**
 * Holder of one object for several roles, chosen by kind: kind 21 is a DRM session that failed
 * with the held error, kind 16 the callback of an audio routing request.
 */
public final class Builder {

    public final Object target;

    public final int kind;

    public Builder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
