package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/** The empty map of alignment lines a layout reports when it has none. */
public final class EmptyMapValue {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
