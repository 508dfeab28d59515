package unnamed;

/** The pane layout mode (LayoutMode implements it). */
public interface ze1 {
    LayoutMode Tiling = LayoutMode.Tiling;
    LayoutMode Floating = LayoutMode.Floating;
}
