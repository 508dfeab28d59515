package unnamed;

import java.util.List;

/**
 * The root content's face of the view model's state (SessionStateFields extends it): the current session's id,
 * the open sessions and the current session's place among them (null while there is none).
 */
public abstract class MainUiState {
    public final String current;
    public final List entries;
    public final Integer selectedIndex;

    protected MainUiState(String current, List entries) {
        this.current = current;
        this.entries = entries;
        Integer index = null;
        for (int i = 0; entries != null && i < entries.size(); i++) {
            Object entry = entries.get(i);
            if (entry instanceof SessionEntry && ((SessionEntry) entry).id.equals(current)) {
                index = i;
                break;
            }
        }
        this.selectedIndex = index;
    }
}
