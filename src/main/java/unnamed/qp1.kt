package unnamed

/** R8's name for the suspend lambda base made with its completion only (a da2 of arity 2). */
abstract class qp1(completion: mv?) : da2(2, completion)
