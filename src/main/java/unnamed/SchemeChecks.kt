/*
 * Tests whether a URI scheme is file, ignoring case; null gives false.
 */
package unnamed

object SchemeChecks {
    fun isFileScheme(scheme: String?): Boolean = "file".equals(scheme, ignoreCase = true)
}
