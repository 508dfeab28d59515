/*
 * Compose calls invoke with the placement scope after the child is measured. The kind is read only
 * then, so a bad kind fails during layout and not at construction.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A layout's placement block (Placeable.PlacementScope receiver); kind 0 places the child at the origin. */
public final class PlacementBlock implements Function1 {
    public final Placeable placeable;
    public final int kind;

    public PlacementBlock(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 0:
                ((Placeable.PlacementScope) scope).place(placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            default:
                // Any kind but 0 throws here instead of placing nothing, so a wrong kind cannot
                // leave the child unplaced without notice.
                throw new IllegalStateException("No placement of kind " + kind);
        }
    }
}
