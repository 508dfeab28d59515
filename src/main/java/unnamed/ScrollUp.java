package unnamed;

// Prompt jumps (HostContext.applyScrollEvent) in the main pane.
public final class ScrollUp extends an {
    public static final ScrollUp INSTANCE = new ScrollUp();

    private ScrollUp() {
    }
}
