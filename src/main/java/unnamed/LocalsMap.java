package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composition's local map under the name the settings pages use: LocalMap itself. */
public final class LocalsMap extends LocalMap {
    public LocalsMap(CompositionLocalMap map) {
        super(map);
    }
}
