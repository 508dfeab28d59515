package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Formats report items: tag 2 a character set as its designation (DECCIR), tag 3 a tab stop
 * column (DECTABSR).
 */
public final class ItemFormatter implements Function1 {
    public final int tag;

    public ItemFormatter(int tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object item) {
        if (tag == 2) {
            return ((CharsetMode) item).designation;
        }
        return String.valueOf(item);
    }
}
