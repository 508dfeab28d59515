package unnamed;

/**
 * A node that writes semantics properties.
 */
public interface SemanticsProvider {
    void applySemantics(ValueSink sink);
}
