package unnamed;

import kotlin.collections.AbstractCollection;

/**
 * A read-only collection (Kotlin's AbstractCollection): subclasses give size and iterator.
 */
public abstract class ReadOnlyCollection extends AbstractCollection {}
