package unnamed;

/** A pane's font size: its session's own zoom from the view-model state, else the setting. */
public final class lz0 implements dg0 {
    public final v71 uiState;
    public final v71 fontSize;

    public lz0(v71 uiState, v71 fontSize) {
        this.uiState = uiState;
        this.fontSize = fontSize;
    }

    @Override
    public final Object l(Object paneId) {
        Object size = ((o01) uiState.getValue()).g.get(paneId);
        if (size != null) {
            return size;
        }
        return ((Number) fontSize.getValue()).floatValue();
    }
}
