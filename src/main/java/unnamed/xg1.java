package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** R8's name for the composition locals map (sealed in Compose, so it is held, not extended). */
public final class xg1 {
    public final CompositionLocalMap map;

    public xg1(CompositionLocalMap map) {
        this.map = map;
    }
}
