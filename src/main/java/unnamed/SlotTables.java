package unnamed;

/**
 * Slot-table group records: 5 ints per group; the int at offset 3 is the group's size in groups.
 */
public final class SlotTables {
    public static int groupSize(int[] groups, int group) {
        return groups[group * 5 + 3];
    }
}
