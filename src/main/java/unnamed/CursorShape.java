package unnamed;

/**
 * Cursor shapes set by DECSCUSR; the renderer and DECRQSS use the ordinals 0 block, 1 underline,
 * 2 bar.
 */
public enum CursorShape implements CursorStyle {
    BLOCK,
    UNDERLINE,
    BAR
}
