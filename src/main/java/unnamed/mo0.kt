package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/** R8's name for kotlinx's Job; a is cancel. */
typealias mo0 = Job

fun Job.a(cause: CancellationException?) = cancel(cause)
