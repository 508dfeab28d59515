package unnamed;

/** A long that a drag's start and move callbacks share (ActivityPointerHandler kind 2). */
public final class LongRef {
    public long value;
}
