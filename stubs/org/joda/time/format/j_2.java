// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

/** A literal string. */
public class j_2 implements y_2, w_2 {
    public final String value;

    public j_2(String value) {
        this.value = value;
    }
}
