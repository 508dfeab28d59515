/*
 * Receives semantics entries as key and value pairs; InputNode.applySemantics writes its entries
 * through it.
 */
package unnamed;

public interface ValueSink {
    void accept(SemanticsKey key, Object value);
}
