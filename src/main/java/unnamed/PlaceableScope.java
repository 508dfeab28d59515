package unnamed;

import androidx.compose.ui.layout.Placeable.PlacementScope;

/** The scope a layout places its children in (Compose's Placeable.PlacementScope). */
public final class PlaceableScope {
    public final PlacementScope scope;

    public PlaceableScope(PlacementScope scope) {
        this.scope = scope;
    }

    // The scope a placement block receives.
    public static PlaceableScope of(Object scope) {
        return new PlaceableScope((PlacementScope) scope);
    }

    public static void place(PlaceableScope placement, Placeable placeable, int x, int y) {
        placement.scope.place(placeable.placeable, x, y, 0f);
    }

    // Mirrored in right-to-left layouts.
    public static void placeRelative(PlaceableScope placement, Placeable placeable, int x, int y) {
        placement.scope.placeRelative(placeable.placeable, x, y, 0f);
    }
}
