package unnamed;

/** The session menu's names for the column's start alignment and the layout node setters. */
public final class LayoutConstants {
    public static final HorizontalAlignment START = ComposeNodeKeys.START_ALIGNMENT;
    public static final NodeSetter SET_MEASURE_POLICY = ComposeNodeKeys.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = ComposeNodeKeys.SET_LOCALS;
    public static final NodeSetter SET_KEY_HASH = ComposeNodeKeys.SET_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = ComposeNodeKeys.SET_MODIFIER;
}
