// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

public class s_2 implements w_2 {
    public final x_2 parser;

    public s_2(x_2 parser) {
        this.parser = parser;
    }
}
