package unnamed;

/**
 * The clickable node's own actions by kind: 0 reads whether presses are delayed (its enabled
 * state observer), 1 clicks (the semantics click action).
 */
public final class ModifierAction implements ContentAction {
    public final int kind;

    public InputNode node;

    public ModifierAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return node.shouldDelayPress();
        }
        node.onClick();
        return Boolean.TRUE;
    }
}
