package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The empty map the state starts with (Kotlin's emptyMap()), for the per-session font sizes.
 */
public final class Alignment extends AbstractMap {
    public static final Alignment INSTANCE = new Alignment();
    public static final Alignment EMPTY = INSTANCE;

    private Alignment() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
