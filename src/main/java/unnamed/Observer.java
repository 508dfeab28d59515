package unnamed;

/**
 * A node told the new size of its layout after each measure.
 */
public interface Observer {
    void setValue(long size);

    // A stable observer needs no invalidation when its node is reused.
    boolean isStable();
}
