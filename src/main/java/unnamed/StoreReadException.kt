package unnamed

import java.io.IOException

/** The stored data could not be read (DataStore's CorruptionException): it is replaced. */
class StoreReadException(message: String, cause: Throwable? = null) : IOException(message, cause)
