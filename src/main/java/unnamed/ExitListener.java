package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Told on the main thread that a session's process has ended.
public interface ExitListener extends Function0<Unit> {
}
