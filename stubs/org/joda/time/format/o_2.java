// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

import org.joda.time.DateTimeFieldType;

/** A fraction of a field, of up to maxDigits digits. */
public class o_2 implements y_2, w_2 {
    public final DateTimeFieldType fieldType;
    public final int maxDigits;
    public final boolean signed;

    public o_2(DateTimeFieldType fieldType, int maxDigits, boolean signed) {
        this.fieldType = fieldType;
        this.maxDigits = maxDigits;
        this.signed = signed;
    }
}
