/*
 * Composable callback holding the arguments of a text field render call. Applying it with a
 * Composer and an Integer passes them all to TextFieldRenderer.render. changedFlags gets bit 1 set
 * before going through ListFactory.updateChangedFlags, while defaultFlags goes through that call
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

public final class TextFieldLambda implements BiFunction {
    public ContentAction action;
    public TextInput text;
    public float scale;
    public Modifier modifier;
    public Shape shape;
    public long backgroundColor;
    public long contentColor;
    public TextFieldState state;
    public ContentLambda decorator;
    public int changedFlags;
    public int defaultFlags;

    @Override
    public final Object apply(Object receiver, Object arg) {
        ContentAction action = this.action;
        TextInput text = this.text;
        float scale = this.scale;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        long backgroundColor = this.backgroundColor;
        long contentColor = this.contentColor;
        TextFieldState state = this.state;
        ContentLambda decorator = this.decorator;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        Composer composer = (Composer) receiver;
        ((Integer) arg).getClass();
        TextFieldRenderer.render(action, text, scale, modifier, shape, backgroundColor, contentColor, state, decorator, composer, ListFactory.updateChangedFlags(changedFlags | 1), ListFactory.updateChangedFlags(defaultFlags));
        return Unit.INSTANCE;
    }
}
