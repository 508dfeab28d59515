package unnamed;

/** The factory of layout nodes the settings pages emit. */
public final class LayoutChild {
    public static final NodeFactory FACTORY = new NodeFactory();
    // The key bar's name for the same factory.
    public static final NodeFactory CONSTRUCTOR = FACTORY;
}
