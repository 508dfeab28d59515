package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals map (sealed in Compose, so it is held, not extended). */
public final class CompositionLocalsMap {
    public final CompositionLocalMap map;

    public CompositionLocalsMap(CompositionLocalMap map) {
        this.map = map;
    }
}
