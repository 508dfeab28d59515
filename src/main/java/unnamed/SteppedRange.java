package unnamed;

import java.util.Iterator;

import kotlin.ranges.IntProgression;

/**
 * A range with a step (the default tab stops 0, 8, 16, ...); it hands on to kotlin's IntProgression.
 */
public class SteppedRange implements Iterable<Integer> {
    public final IntProgression progression;

    public SteppedRange(IntProgression progression) {
        this.progression = progression;
    }

    @Override
    public Iterator<Integer> iterator() {
        return progression.iterator();
    }
}
