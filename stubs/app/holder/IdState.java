// Stand-in for the device-id (OAID) SDK bundled into the app, which no registry serves: the members app/holder/TaggedHolder uses.
package app.holder;

public final class IdState {
    public static int type;
}
