/*
 * Throws IllegalStateException; its Nothing return type marks calls as never returning.
 */
package unnamed

object Errors {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
