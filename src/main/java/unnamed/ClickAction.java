/*
 * Pairs a label with a no-argument function; both fields are final and set only by the
 * constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A labelled semantics action.
 */
public final class ClickAction {
    public final String label;

    public final Function0 action;

    public ClickAction(String label, Function0 action) {
        this.label = label;
        this.action = action;
    }
}
