package unnamed;

/** The factory of layout nodes the settings pages emit. */
public final class LayoutChild {
    public static final NodeFactory FACTORY = new NodeFactory();
}
