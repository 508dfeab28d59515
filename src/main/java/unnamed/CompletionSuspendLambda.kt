package unnamed

import kotlin.coroutines.Continuation

/** The suspend lambda base made with its completion only (a SuspendLambdaBase of arity 2). */
abstract class CompletionSuspendLambda(completion: Continuation<Any?>?) : SuspendLambdaBase(2, completion)
