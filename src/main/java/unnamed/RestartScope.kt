package unnamed

import androidx.compose.runtime.ScopeUpdateScope

/** The scope endRestartGroup returns; updateScope stores the restart lambda. */
class RestartScope(scope: ScopeUpdateScope) : ScopeUpdateScope by scope
