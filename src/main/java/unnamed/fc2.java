package unnamed;

/** R8's name for a terminal screen (GridBuffer) as the main screen passes it on. */
public interface fc2 {
}
