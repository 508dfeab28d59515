package unnamed;

/** A gesture's tracker, remembered per session: a the last position (packed), b what is tracked. */
public final class DragAnchor {
    public long a;
    public Object b;
}
