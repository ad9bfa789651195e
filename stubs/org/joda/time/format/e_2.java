// Stand-in for joda-time's formatter-builder internals (package-private in the served joda-time, renamed by the shrinker): the members app/holder/PluginHandler uses.
package org.joda.time.format;

import org.joda.time.DateTimeFieldType;

/** A number of exactly numDigits digits. */
public class e_2 implements y_2, w_2 {
    public final DateTimeFieldType fieldType;
    public final int maxDigits;
    public final boolean signed;
    public final int numDigits;

    public e_2(DateTimeFieldType fieldType, int maxDigits, boolean signed, int numDigits) {
        this.fieldType = fieldType;
        this.maxDigits = maxDigits;
        this.signed = signed;
        this.numDigits = numDigits;
    }
}
