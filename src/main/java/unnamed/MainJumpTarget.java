package unnamed;

/** The main pane as a prompt-jump target: c is ScrollUp's instance. */
public final class MainJumpTarget {
    public static final PromptJumpTarget c = ScrollUp.INSTANCE;
}
