package unnamed;

// Prompt jumps (HostContext.applyScrollEvent) in the split pane.
public final class ScrollDown extends SplitJumpTarget {
    public static final ScrollDown INSTANCE = new ScrollDown();

    private ScrollDown() {
    }
}
