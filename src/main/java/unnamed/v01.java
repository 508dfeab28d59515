package unnamed;

/** The split pane as a prompt-jump target: ScrollDown extends it, c is its instance. */
public abstract class v01 extends an {
    public static final v01 c = ScrollDown.INSTANCE;
}
