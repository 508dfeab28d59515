package unnamed;

/**
 * A key-bar entry that repeats while it is held (ActivityPointerHandler kind 4 hands it to the
 * key handler on each repeat).
 */
public interface PressState {
}
