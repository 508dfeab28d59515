/*
 * Adapts MainActivity's call sites to VirtualKeyBarContent. Each entry converts its OneArgCallback
 * and NoArgCallback arguments into ContinuationInvoker and ContentAction wrappers, unwraps the
 * ModifierRef and passes the bridge's underlying composer. It calls composer.sync() only after the
 * composable has returned. Null callbacks and a null modifier are passed on as null rather than
 * wrapped.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;

/**
 * VirtualKeyBarContent as MainActivity calls it: b = KeyGroup (the extra-keys row),
 * c = KeyBarPager (the toolbar). The screen's lambdas are handed on in wrappers that compare equal to
 * the lambda they wrap, so the composer's changed() checks still see the same callback.
 */
public final class KeyBarAdapter {
    public static void b(List keys, OneArgCallback onKey, ModifierRef modifier, boolean ctrlHeld, boolean altHeld, ComposerBridge composer,
            int changed, int defaults) {
        // changed and defaults pass through untouched. The wrappers are new objects on every call,
        // so the composer's comparisons depend on equality rather than identity.
        VirtualKeyBarContent.KeyGroup(keys, invoker(onKey), modifierOf(modifier), ctrlHeld, altHeld, UiComposer.of(composer.c),
                changed, defaults);
        composer.sync();
    }

    public static void c(OneArgCallback pageFirst, OneArgCallback pageSecond, ModifierRef modifier, boolean ctrlHeld, boolean altHeld,
            OneArgCallback onNext, NoArgCallback onEsc, List keys, OneArgCallback pageAction, NoArgCallback onBack, ComposerBridge composer, int changed) {
        VirtualKeyBarContent.KeyBarPager(invoker(pageFirst), invoker(pageSecond), modifierOf(modifier), ctrlHeld,
                altHeld, invoker(onNext), action(onEsc), keys, invoker(pageAction), action(onBack), UiComposer.of(composer.c),
                changed);
        composer.sync();
    }

    private static Modifier modifierOf(ModifierRef modifier) {
        // A null ModifierRef becomes a null Modifier, not an empty one.
        return modifier == null ? null : modifier.getM();
    }

    private static ContinuationInvoker invoker(OneArgCallback function) {
        return function == null ? null : new Invoker(function);
    }

    private static ContentAction action(NoArgCallback function) {
        return function == null ? null : new Action(function);
    }

    /**
     * invoker never builds one around null, so equals and hashCode can use function without a null
     * check.
     */
    private static final class Invoker implements ContinuationInvoker {
        private final OneArgCallback function;

        Invoker(OneArgCallback function) {
            this.function = function;
        }

        @Override
        public Object invoke(Object value) {
            // Forwards to the callback's l method and returns its result as is.
            return function.l(value);
        }

        @Override
        public boolean equals(Object other) {
            // equals and hashCode both look only at the wrapped callback, so wrappers around the
            // same callback are equal and hash alike.
            return other instanceof Invoker && ((Invoker) other).function.equals(function);
        }

        @Override
        public int hashCode() {
            return function.hashCode();
        }
    }

    /**
     * The same pattern as Invoker, for no-argument callbacks; action creates one only for a
     * non-null function.
     */
    private static final class Action implements ContentAction {
        private final NoArgCallback function;

        Action(NoArgCallback function) {
            this.function = function;
        }

        @Override
        public Object invoke() {
            // Calls a() on the wrapped callback and returns its result.
            return function.a();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Action && ((Action) other).function.equals(function);
        }

        @Override
        public int hashCode() {
            return function.hashCode();
        }
    }
}
