// Stand-in for AspectJ's string maker of signatures (renamed by the shrinker; package-private in aspectjrt): the member app/push2/ResponseSender uses.
package app.format;

public final class StringFormat {
    public static final StringFormat SHORT = new StringFormat();

    private StringFormat() {
    }
}
