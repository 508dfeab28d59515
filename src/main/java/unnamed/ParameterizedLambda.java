/*
 * Composable callback that keeps its render arguments in fields. Applying it with a Composer and
 * an Integer passes them all to CompositionUtil.render. Before the call, changedFlags gets bit 1
 * set and is passed through ListFactory.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ParameterizedLambda implements BiFunction {
    public boolean enabled;
    public ContentAction action;
    public Modifier modifier;
    public boolean selected;
    public long sizeX;
    public long sizeY;
    public ContentLambda decorator;
    public int changedFlags;


    @Override
    public final Object apply(Object receiver, Object arg) {
        boolean enabled = this.enabled;
        ContentAction action = this.action;
        Modifier modifier = this.modifier;
        boolean selected = this.selected;
        long sizeX = this.sizeX;
        long sizeY = this.sizeY;
        ContentLambda decorator = this.decorator;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) receiver;
        ((Integer) arg).getClass();
        CompositionUtil.render(enabled, action, modifier, selected, sizeX, sizeY, decorator, composer, ListFactory.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
