package unnamed;

import java.util.Arrays;

/**
 * A map from key id (long) to held press, laid out as the copied code walks it: slots with one
 * control byte each, 8 to a long, below 128 for a used slot, EMPTY (0x80) otherwise. The last
 * word is read for 7 bytes, so there are 8 * (words - 1) - 1 slots.
 */
public final class KeyPressMap {
    private static final long ALL_EMPTY = 0x8080808080808080L;

    public long[] keys;

    public Object[] slots;

    public long[] controlBytes;

    public KeyPressMap(int capacity) {
        int slotCount = 7;
        while (slotCount < capacity) {
            slotCount = slotCount * 2 + 1;
        }
        allocate(slotCount);
    }

    private void allocate(int slotCount) {
        keys = new long[slotCount];
        slots = new Object[slotCount];
        controlBytes = new long[(slotCount + 1) / 8 + 1];
        Arrays.fill(controlBytes, ALL_EMPTY);
    }

    private boolean used(int index) {
        return ((controlBytes[index >> 3] >>> ((index & 7) << 3)) & 0xFF) < 128;
    }

    private void mark(int index, boolean used) {
        int shift = (index & 7) << 3;
        long word = controlBytes[index >> 3] & ~(0xFFL << shift);
        controlBytes[index >> 3] = word | ((used ? 0L : 0x80L) << shift);
    }

    private int find(long key) {
        for (int i = 0; i < slots.length; i++) {
            if (used(i) && keys[i] == key) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(long key) {
        return find(key) >= 0;
    }

    public Object get(long key) {
        int index = find(key);
        return index >= 0 ? slots[index] : null;
    }

    public Object remove(long key) {
        int index = find(key);
        if (index < 0) {
            return null;
        }
        Object value = slots[index];
        slots[index] = null;
        mark(index, false);
        return value;
    }

    public void put(long key, Object value) {
        int index = find(key);
        if (index < 0) {
            for (int i = 0; i < slots.length && index < 0; i++) {
                if (!used(i)) {
                    index = i;
                }
            }
        }
        if (index < 0) {
            // Full: move the entries into twice the slots.
            long[] oldKeys = keys;
            Object[] oldSlots = slots;
            allocate(oldSlots.length * 2 + 1);
            System.arraycopy(oldKeys, 0, keys, 0, oldKeys.length);
            System.arraycopy(oldSlots, 0, slots, 0, oldSlots.length);
            for (int i = 0; i < oldSlots.length; i++) {
                mark(i, true);
            }
            index = oldSlots.length;
        }
        keys[index] = key;
        slots[index] = value;
        mark(index, true);
    }

    public void clear() {
        Arrays.fill(controlBytes, ALL_EMPTY);
        Arrays.fill(slots, null);
    }
}
