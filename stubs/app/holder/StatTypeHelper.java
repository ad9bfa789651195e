// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

public final class StatTypeHelper {
    private StatTypeHelper() {
    }

    /** The stat code of a type, -1 for none. */
    public static int toCode(StatType type) {
        return -1;
    }

    public static StatType fromName(String name) {
        for (StatType type : StatType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
