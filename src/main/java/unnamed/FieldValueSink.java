package unnamed;

/**
 * Receives a text field's new value.
 */
public interface FieldValueSink {
    void dispatch(FieldValue value);
}
