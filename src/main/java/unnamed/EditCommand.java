package unnamed;

/**
 * One editing step on the text of a text field.
 */
public interface EditCommand {
    void applyTo(EditingBuffer buffer);
}
