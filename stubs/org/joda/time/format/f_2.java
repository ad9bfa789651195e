// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

import org.joda.time.DateTimeFieldType;

/** A number of minDigits to maxDigits digits. */
public class f_2 implements y_2, w_2 {
    public final DateTimeFieldType fieldType;
    public final int minDigits;
    public final int maxDigits;

    public f_2(DateTimeFieldType fieldType, int minDigits, int maxDigits) {
        this.fieldType = fieldType;
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
    }
}
