// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

import org.joda.time.DateTimeFieldType;

/** A field as text. */
public class k implements y_2, w_2 {
    public final DateTimeFieldType fieldType;
    public final boolean shortText;

    public k(DateTimeFieldType fieldType, boolean shortText) {
        this.fieldType = fieldType;
        this.shortText = shortText;
    }
}
