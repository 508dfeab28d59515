package unnamed;

/**
 * GridBuffer's name for AnimationState.
 */
public class SegmentState extends AnimationState {
}
