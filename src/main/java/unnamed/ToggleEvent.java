package unnamed;

// Prompt jumps (HostContext.applyScrollEvent) in a pane, through the pane's handler in toggles.
public class ToggleEvent extends PromptJumpTarget {
    public final String id;

    public ToggleEvent(String id) {
        this.id = id;
    }

    // The pane's id; PaneJumpTarget sets it after construction
    public String id() {
        return id;
    }
}
