/*
 * Adds nothing to SteppedRange; the constructor only hands the progression on.
 */
package unnamed;

import kotlin.ranges.IntProgression;

/**
 * Another name for SteppedRange.
 */
public class IntStepRange extends SteppedRange {
    public IntStepRange(IntProgression progression) {
        super(progression);
    }
}
