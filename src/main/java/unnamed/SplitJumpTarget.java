package unnamed;

/** The split pane as a prompt-jump target: ScrollDown extends it, c is its instance. */
public abstract class SplitJumpTarget extends PromptJumpTarget {
    public static final SplitJumpTarget c = ScrollDown.INSTANCE;
}
