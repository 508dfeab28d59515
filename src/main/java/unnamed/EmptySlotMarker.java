package unnamed;

import androidx.compose.ui.platform.ViewCompositionStrategy;

/** The type of the slot table's empty marker; SlotMarkers.a is the one instance ComposerBridge.O() returns for it. */
public final class EmptySlotMarker {
    static final EmptySlotMarker EMPTY = new EmptySlotMarker();
    // The activity's ComposeView disposes its composition with the view tree's lifecycle (guess)
    public static final ViewCompositionStrategy r = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE;

    private EmptySlotMarker() {
    }
}
