package unnamed;

/**
 * The pending work of a layout node's measure pass.
 */
public final class MeasurePassState {
    public LayoutDelegate layoutDelegate;

    public boolean isLookahead;

    public boolean layoutNeeded;

    public boolean lookaheadLayoutNeeded;

    public boolean lookaheadAlignmentNeeded;

    // The node whose alignment lines this pass reads; null when none.
    public Object alignmentOwner;

    public boolean alignmentDirty;
}
