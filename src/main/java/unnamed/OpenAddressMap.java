package unnamed;

/**
 * A map like androidx.collection's MutableScatterMap, as the key-info grouping fills it: b keys, c values,
 * open addressing with room for twice the expected keys, so the caller can write a new key into the
 * slot f hands back without the map growing.
 */
public final class OpenAddressMap {
    public final Object[] b;
    public final Object[] c;

    public OpenAddressMap(int expected) {
        int capacity = 8;
        while (capacity < expected * 2) {
            capacity *= 2;
        }
        b = new Object[capacity];
        c = new Object[capacity];
    }

    // Slot of key when present; otherwise the complement (~slot) of the free slot to put it in.
    public int f(Object key) {
        int mask = b.length - 1;
        int hash = key == null ? 0 : key.hashCode();
        int slot = (hash ^ hash >>> 16) & mask;
        while (true) {
            Object present = b[slot];
            if (present == null) {
                return ~slot;
            }
            if (present.equals(key)) {
                return slot;
            }
            slot = slot + 1 & mask;
        }
    }
}
