/*
 * Sends a value through the owner's pre-dispatch, consume and post-dispatch steps in that order,
 * and returns the input plus the consumed and post-dispatched parts.
 */
package unnamed

class DurationSumLambda(private val owner: DurationHolder) {

    suspend fun invoke(value: VectorValue): VectorValue {
        val elapsed = value
        val remaining = elapsed.add(owner.dispatcher.dispatchBefore(elapsed))
        val sum = owner.consume(remaining)
        val after = owner.dispatcher.dispatchAfter(remaining.add(sum), sum)
        return elapsed.add(sum.add(after))
    }

}
