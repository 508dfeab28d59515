package unnamed;

/**
 * Whether a child's alignment lines were read while its parent laid out, this pass and the last.
 */
public final class AlignmentLineState {
    public boolean usedDuringLayout;

    public boolean previouslyUsed;
}
