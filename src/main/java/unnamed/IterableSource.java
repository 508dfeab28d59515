/*
 * Sequence whose iterator depends on the type code: 0 returns source itself as an Iterator, 1
 * splits a String source into lines with LineIterator, and any other code wraps the iterator of
 * another ItemSequence.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class IterableSource implements ItemSequence {
    public Object source;
    public final int type;

    public IterableSource(int type) {
        this.type = type;
    }

    @Override
    public final Iterator iterator() {
        switch(this.type) {
            case 0:
                // Hands back the same iterator object on every call, so the items can be walked
                // only once.
                return (Iterator)this.source;
            case 1: {
                String text = (String)this.source;
                LineIterator iterator = new LineIterator();
                iterator.text = text;
                VarHandle.storeStoreFence();
                return iterator;
            }
            default: {
                WrappingIterator iterator = new WrappingIterator(0);
                // A fresh inner iterator is taken on each call.
                iterator.delegate = ((ItemSequence)this.source).iterator();
                VarHandle.storeStoreFence();
                return iterator;
            }
        }
    }
}
