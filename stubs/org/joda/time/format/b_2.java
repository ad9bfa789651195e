// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

/** A formatter: its printer a and parser b, either of which may be null. */
public class b_2 {
    public final y_2 a;
    public final w_2 b;

    public b_2(y_2 a, w_2 b) {
        this.a = a;
        this.b = b;
    }
}
