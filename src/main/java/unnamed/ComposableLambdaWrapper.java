/*
 * Composable modifier factory that remembers one InteractionSource across recompositions and
 * returns an indication modifier, started from Spacing.NONE, chained with a click element built
 * from the stored flags and callbacks.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.Modifier;

public final class ComposableLambdaWrapper implements TriFunction {
    public ChangeHandler onChange;
    public boolean visible;
    public ContentAction onDismiss;
    public boolean enabled;
    public Indication state;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier modifier = (Modifier)o;
        UiComposer composer = UiComposer.of(o1);
        ((Number)o2).intValue();
        // startGroup and endGroup must stay paired so the remembered slot below belongs to this
        // group.
        composer.startGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // The first composition finds the empty marker and creates the source; later ones reuse
        // the stored source, so the indication and click element keep sharing it.
        if (remembered == SlotMarker.EMPTY) {
            remembered = ContextOps.createSource();
            composer.updateRememberedValue(remembered);
        }
        InteractionSource source = (InteractionSource)remembered;
        Modifier result = Indications.apply(Spacing.NONE, source, this.state).then(new ClickElement(this.enabled, source, null, this.visible, this.onChange, this.onDismiss));
        composer.endGroup(false);
        return result;
    }
}
