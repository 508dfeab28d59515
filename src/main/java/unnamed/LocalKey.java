package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

/**
 * A composition local as TerminalUtils consumes it; read gives the value in the app's own type.
 */
public class LocalKey {
    public final CompositionLocal local;

    public LocalKey(CompositionLocal local) {
        this.local = local;
    }

    public Object read(Composer composer) {
        return composer.consume(local);
    }
}
