package unnamed;

/** A pane's font size: its session's own zoom from the view-model state, else the setting. */
public final class PaneFontSize implements OneArgCallback {
    public final MutableStateRef uiState;
    public final MutableStateRef fontSize;

    public PaneFontSize(MutableStateRef uiState, MutableStateRef fontSize) {
        this.uiState = uiState;
        this.fontSize = fontSize;
    }

    @Override
    public final Object l(Object paneId) {
        Object size = ((SessionStateFields) uiState.getValue()).g.get(paneId);
        if (size != null) {
            return size;
        }
        return ((Number) fontSize.getValue()).floatValue();
    }
}
