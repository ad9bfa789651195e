// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

/** A parser of the public API. */
public interface x_2 extends w_2 {
    static x_2 a(w_2 parser) {
        return parser instanceof x_2 ? (x_2) parser : null;
    }
}
