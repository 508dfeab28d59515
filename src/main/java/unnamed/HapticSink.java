package unnamed;

/**
 * Where a text field sends haptic feedback.
 */
public interface HapticSink {
}
