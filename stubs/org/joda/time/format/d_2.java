// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements given as printer, parser pairs: a holds the printers and b the parsers, each null when
 * one of the elements lacks it.
 */
public class d_2 implements y_2, w_2 {
    public final Object[] a;
    public final Object[] b;

    public d_2(List elements) {
        List<Object> printers = new ArrayList<>();
        List<Object> parsers = new ArrayList<>();
        for (int index = 0; index + 1 < elements.size(); index += 2) {
            printers.add(elements.get(index));
            parsers.add(elements.get(index + 1));
        }
        a = printers.isEmpty() || printers.contains(null) ? null : printers.toArray();
        b = parsers.isEmpty() || parsers.contains(null) ? null : parsers.toArray();
    }
}
