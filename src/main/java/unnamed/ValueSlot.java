package unnamed;

import androidx.compose.runtime.State;

/** A modifier-local provider's value (CurrentValueSource reads current). */
public final class ValueSlot {
    public final State current;

    public ValueSlot(State current) {
        this.current = current;
    }
}
