package unnamed;

/** The main pane as a prompt-jump target: c is ScrollUp's instance. */
public final class u01 {
    public static final an c = ScrollUp.INSTANCE;
}
