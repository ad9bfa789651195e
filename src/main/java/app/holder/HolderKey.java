package app.holder;

/**
 * Key of a held value, chosen by kind (DrmSessionManagerHolder.createManager makes kind 12).
 */
public final class HolderKey {
    public final int kind;

    public HolderKey(int kind) {
        this.kind = kind;
    }
}
