package unnamed

/** An event handed to a DataProvider (runProviderOnce). */
interface ProviderEvent
