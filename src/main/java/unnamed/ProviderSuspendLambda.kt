/*
 * Collects a provider's results into a channel: a lazily started upstream feeds a chained flow on
 * the provider's dispatcher, which a combined flow transforms for a forwarding collector.
 */
package unnamed

import java.lang.invoke.VarHandle

suspend fun startProviderSession(provider: DataProvider, input: ResultChannel) {
    val upstream = CoroutineLaunch.startCoroutineWithDefaults(
        input,
        coroutineStart = StartMode.LAZY,
        block = ProviderBlock(provider, null, 0),
    )
    val hash = provider.dispatcher
    val config = ChainedFlow(10).also { builder ->
        builder.block = UpstreamBlock(upstream, null, 0)
        builder.dispatcher = hash
    }
    // Store-store fences keep each object's field writes ordered before the later stores that hand
    // it on.
    VarHandle.storeStoreFence()
    val frame = CombinedFlow().also { holder ->
        holder.upstream = config
        holder.transform = ResultBlock(upstream, null, 0)
    }
    VarHandle.storeStoreFence()
    val collector = ForwardingCollector(1).also { it.target = input }
    VarHandle.storeStoreFence()
    frame.collect(collector)
}

suspend fun runProviderOnce(provider: DataProvider, input: ProviderEvent) {
    DataProvider.handle(provider, input)
}
