package unnamed;

/**
 * The pass a pointer event is dispatched in.
 */
public enum PointerPass {
    Initial,
    Main,
    Final
}
