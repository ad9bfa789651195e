// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

/** A literal character. */
public class c_2 implements y_2, w_2 {
    public final char value;

    public c_2(char value) {
        this.value = value;
    }
}
