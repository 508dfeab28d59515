package unnamed

/** TerminatorCallCoroutine's name for the view model (paneGeometryStore = geometry, app). */
typealias TerminalHost = HostContext
