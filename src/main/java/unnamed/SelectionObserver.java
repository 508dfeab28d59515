package unnamed;

/**
 * The callbacks of a text selection drag: press at a position, drag by a delta, release, and the
 * ways a gesture ends.
 */
public interface SelectionObserver {
    void onPress(long position, Diagnostics adjustment);

    void onDrag(long delta);

    void onRelease();

    void onEnd();

    void onStop();

    void onCancel();
}
