package unnamed;

/**
 * A shell prompt mark (OSC 133): where it was, counted from the scrollback size at the time.
 */
public final class EventRecord {
    public char markType;
    public int row;
    public int scrollbackSize;
    public Integer exitCode;
}
