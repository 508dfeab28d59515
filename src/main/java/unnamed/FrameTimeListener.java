/*
 * Joins Observer and FrameSource, with empty default bodies for both callbacks.
 */
package unnamed;

public interface FrameTimeListener extends Observer, FrameSource {

    default void onEvent(FrameEvent event) {}

    @Override
    default void c(long j) {}
}
