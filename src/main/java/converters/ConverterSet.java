/*
 * Holds an ordered array of ClassProvider converters and picks the most specific one for a class,
 * storing results in an open-addressed hash table. findConverter first probes the table. On a
 * miss, it narrows the candidates through repeated withoutIndex copies and keeps the most specific
 * type. It then stores the result, null included, in a copy of the table and publishes that copy,
 * doubling the table once every slot is filled.
 */
package converters;

public final class ConverterSet {
    public final ClassProvider[] converters;
    public ConverterEntry[] cache;

    public ConverterSet(final ClassProvider[] converters) {
        this.converters = converters;
        // The table size starts at 16 and is only ever doubled, so it stays a power of two and
        // hash & (length - 1) always gives a valid slot.
        this.cache = new ConverterEntry[16];
    }

    /**
     * Returns a new set with the converter at the given index removed and leaves this set
     * unchanged; for example, index 1 of [A, B, C] gives [A, C].
     */
    public final ConverterSet withoutIndex(final int prefixCount) {
        final ClassProvider[] converters = this.converters;
        final int length = converters.length;
        if (prefixCount >= length) {
            throw new IndexOutOfBoundsException();
        }
        final int n = length - 1;
        final ClassProvider[] array = new ClassProvider[n];
        int n2 = 0;
        for (int i = 0; i < length; ++i) {
            if (i != prefixCount) {
                array[n2] = converters[i];
                ++n2;
            }
        }
        return new ConverterSet(array);
    }

    public final ClassProvider findConverter(final Class key) {
        final ConverterEntry[] cache = this.cache;
        final int length = cache.length;
        // Open-addressed lookup, wrapping around to the start of the table.
        int hashCode = key == null ? 0 : key.hashCode() & length - 1;
        while (true) {
            final ConverterEntry converterEntry = cache[hashCode];
            if (converterEntry == null) {
                break;
            }
            // Keys are compared by identity, which suffices for Class objects; a null key hashes
            // to slot 0.
            if (converterEntry.type == key) {
                return converterEntry.converter;
            }
            if (++hashCode >= length) {
                hashCode = 0;
            }
        }
        ConverterSet converterSet = this;
        ClassProvider[] converters = this.converters;
        int count = converters.length;
        ClassProvider converter = null;
        int n = count;
        // Drop converters that cannot handle the key, stopping at an exact type match.
        while (--n >= 0) {
            final ClassProvider candidate = converters[n];
            final Class type = candidate.getType();
            if (type == key) {
                converter = candidate;
                break;
            }
            if (type != null && (key == null || type.isAssignableFrom(key))) {
                continue;
            }
            converterSet = converterSet.withoutIndex(n);
            converters = converterSet.converters;
            count = converters.length;
        }
        // This is reached without an exact match; a null key or an emptied set leaves the result
        // null.
        if (n < 0 && key != null && count != 0) {
            if (count == 1) {
                converter = converters[0];
            } else {
                // Remove every converter whose type is a supertype of another remaining one.
                int limit = count;
                // For example, with Object and Number left for the key Integer, Number is
                // assignable to Object, so Object is removed and Number is chosen.
                while (--count >= 0) {
                    final Class type = converters[count].getType();
                    int next = limit;
                    while (--limit >= 0) {
                        if (limit != count && converters[limit].getType().isAssignableFrom(type)) {
                            converterSet = converterSet.withoutIndex(limit);
                            converters = converterSet.converters;
                            next = converters.length;
                            count = next - 1;
                        }
                    }
                    limit = next;
                }
                // More than one survivor means two unrelated supertypes of the key remain, so the
                // choice is ambiguous and the exception lists them.
                if (limit != 1) {
                    final StringBuilder sb = new StringBuilder("Unable to find best converter for type \"");
                    sb.append(key.getName());
                    sb.append("\" from remaining set: ");
                    for (int i = 0; i < limit; i++) {
                        final ClassProvider classProvider = converters[i];
                        final Class type3 = classProvider.getType();
                        sb.append(classProvider.getClass().getName());
                        sb.append('[');
                        sb.append(type3 == null ? null : type3.getName());
                        sb.append("], ");
                    }
                    throw new IllegalStateException(sb.toString());
                }
                converter = converters[0];
            }
        }
        final ConverterEntry converterEntry2 = new ConverterEntry(key, converter);
        // The cache is updated by copying the table and swapping it in, so code that already read
        // the field keeps the old array unchanged; hashCode is the empty slot the probe stopped
        // at.
        final ConverterEntry[] array2 = cache.clone();
        array2[hashCode] = converterEntry2;
        // The new table is kept as it is while at least one slot is still empty, which guarantees
        // the probe loop above reaches a null and ends.
        for (int i = 0; i < length; i++) {
            if (array2[i] == null) {
                this.cache = array2;
                return converter;
            }
        }
        // The table is full: rehash into one twice the size.
        final int n9 = length << 1;
        final ConverterEntry[] array3 = new ConverterEntry[n9];
        for (int i = 0; i < length; i++) {
            final ConverterEntry converterEntry3 = array2[i];
            final Class type4 = converterEntry3.type;
            // Every slot is filled at this point, and each entry is reinserted using the wider
            // mask and linear probing.
            int slot = type4 == null ? 0 : type4.hashCode() & n9 - 1;
            while (array3[slot] != null) {
                if (++slot >= n9) {
                    slot = 0;
                }
            }
            array3[slot] = converterEntry3;
        }
        this.cache = array3;
        return converter;
    }
}
