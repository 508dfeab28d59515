package unnamed;

import kotlin.sequences.Sequence;

/**
 * A lazily iterated sequence of items (Kotlin's Sequence).
 */
public interface ItemSequence extends Sequence {}
