package unnamed;

/** A pane's font size: its session's own zoom from the view-model state, else the setting. */
public final class lz0 implements OneArgCallback {
    public final MutableStateRef uiState;
    public final MutableStateRef fontSize;

    public lz0(MutableStateRef uiState, MutableStateRef fontSize) {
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
