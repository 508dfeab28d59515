/*
 * Captures every argument of one MathUtils.render call so it can be replayed later as a
 * two-argument function taking a Composer and an Integer. invoke casts the composer, passes the
 * two stored flag words through ListFactory.updateFlags and forwards all other captured fields
 * unchanged to render. All fields are final, so each invocation replays the same captured values.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;

public final class ComposableContentWrapper implements BiFunction {
    public final ContinuationInvoker onResult;
    public final TriFunction decoration;
    public final FieldStyle style;
    public final Brush brush;
    public final InputActions actions;
    public final FieldValue value;
    public final ContinuationInvoker onValueChange;
    public final Modifier modifier;
    public final Diagnostics diagnostics;
    public final InteractionSource interactionSource;
    public final boolean wrapEnabled;
    public final int upperLimit;
    public final int lowerLimit;
    public final InputOptions options;
    public final boolean active;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableContentWrapper(FieldValue value, ContinuationInvoker onValueChange, Modifier modifier, FieldStyle style, Diagnostics diagnostics, ContinuationInvoker onResult, InteractionSource interactionSource, Brush brush, boolean wrapEnabled, int upperLimit, int lowerLimit, InputOptions options, InputActions actions, boolean active, TriFunction decoration, int changedFlags, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.style = style;
        this.diagnostics = diagnostics;
        this.onResult = onResult;
        this.interactionSource = interactionSource;
        this.brush = brush;
        this.wrapEnabled = wrapEnabled;
        this.upperLimit = upperLimit;
        this.lowerLimit = lowerLimit;
        this.options = options;
        this.actions = actions;
        this.active = active;
        this.decoration = decoration;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        ((Integer)o1).getClass();
        // Bit 0 is forced on before the update whatever was captured; for example a captured 6
        // becomes 7 before updateFlags sees it.
        int changed = ListFactory.updateFlags(this.changedFlags | 1);
        int defaults = ListFactory.updateFlags(this.defaultFlags);
        // The order must match render's parameter list exactly, since several neighbours share a
        // type (upperLimit and lowerLimit are both int, onValueChange and onResult both
        // ContinuationInvoker) and a swap would still compile.
        MathUtils.render(this.value, this.onValueChange, this.modifier, this.style, this.diagnostics, this.onResult, this.interactionSource, this.brush, this.wrapEnabled, this.upperLimit, this.lowerLimit, this.options, this.actions, this.active, this.decoration, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
