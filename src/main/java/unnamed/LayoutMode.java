package unnamed;

/**
 * How the panes are laid out: tiled in a grid, or as floating windows.
 */
public enum LayoutMode implements ze1 {
    Tiling,
    Floating
}
