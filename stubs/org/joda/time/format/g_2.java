// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

/** Parses with the first of its parsers that matches; a null parser matches nothing. */
public class g_2 implements w_2 {
    public final w_2[] parsers;

    public g_2(w_2[] parsers) {
        this.parsers = parsers;
    }
}
