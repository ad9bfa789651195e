/*
 * Turns an iterator over map entries into an iterator over their values, forwarding hasNext, next
 * and remove to the wrapped entry iterator.
 */
package app.parcel;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator<V> implements Iterator<V> {
    public final Iterator<? extends Map.Entry<?, V>> delegate;

    public ValueIterator(Iterator<? extends Map.Entry<?, V>> entryIterator) {
        // Rejecting null here means later calls never meet a null delegate.
        if (entryIterator == null)
            throw new NullPointerException();
        this.delegate = entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final V next() {
        return delegate.next().getValue();
    }

    @Override
    public final void remove() {
        // Removes the entry last returned by next, as far as the wrapped iterator supports
        // removal.
        delegate.remove();
    }
}
