// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

public final class CommandTypeMapper {
    private CommandTypeMapper() {
    }

    /** The stat code of a command, -1 for none. */
    public static int toCode(String command) {
        return -1;
    }
}
