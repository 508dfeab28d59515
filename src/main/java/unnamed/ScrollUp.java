package unnamed;

// Prompt jumps (HostContext.applyScrollEvent) in the main pane.
public final class ScrollUp extends PromptJumpTarget {
    public static final ScrollUp INSTANCE = new ScrollUp();

    private ScrollUp() {
    }
}
