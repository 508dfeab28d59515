/*
 * Wraps the row weight modifier that RowScopeInstance builds so it can pass as a ModifierRef. getM
 * returns the wrapped modifier, and the fold, any and all calls hand it their arguments unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The row weight modifier (LayoutWeightElement), built through RowScope.weight. */
public final class RowWeightModifier implements ModifierRef {
    private final Modifier weight;

    public RowWeightModifier(float weight, boolean fill) {
        // Starting from Modifier.Companion gives a chain holding only the weight element, with
        // nothing before it.
        this.weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    @Override
    public Modifier getM() {
        return weight;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return weight.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return weight.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return weight.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return weight.all(predicate);
    }
}
