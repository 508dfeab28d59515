package unnamed;

// Prompt jumps (HostContext.applyScrollEvent) in the split pane.
public final class ScrollDown extends v01 {
    public static final ScrollDown INSTANCE = new ScrollDown();

    private ScrollDown() {
    }
}
