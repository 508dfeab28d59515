package unnamed

/** The suspend lambda base made with its completion only (a SuspendLambdaBase of arity 2). */
abstract class CompletionSuspendLambda(completion: mv?) : SuspendLambdaBase(2, completion)
