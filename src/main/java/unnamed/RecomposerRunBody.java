/*
 * Coroutine body that gives the lifecycle registry a cleanup callback. That callback removes
 * handler from owner's lifecycle observers, so the handler stops getting events after that point.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * LifecycleEventHandler's ON_CREATE coroutine: runs the registry until it is destroyed, then stops
 * observing the owner's lifecycle.
 */
public final class RecomposerRunBody implements Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final Measured scaleSource;

    public final LifecycleRegistry registry;

    public final LifecycleOwner owner;

    public final LifecycleEventHandler handler;

    public final kotlin.coroutines.Continuation completion;

    public final int kind;

    public RecomposerRunBody(Measured scaleSource, LifecycleRegistry registry, LifecycleOwner owner,
            LifecycleEventHandler handler, kotlin.coroutines.Continuation completion, int kind) {
        this.scaleSource = scaleSource;
        this.registry = registry;
        this.owner = owner;
        this.handler = handler;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The lambda captures owner and handler, so removal targets the same pair this body was
        // built with.
        registry.runUntilDestroyed(() -> owner.getLifecycle().removeObserver(handler));
        // Never returns COROUTINE_SUSPENDED, so the body completes as soon as runUntilDestroyed
        // returns.
        return Unit.INSTANCE;
    }
}
