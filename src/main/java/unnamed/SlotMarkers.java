package unnamed;

/** Composer.Companion: a is the empty marker, as ComposerBridge.O() reports it. */
public final class SlotMarkers {
    public static final EmptySlotMarker a = EmptySlotMarker.EMPTY;
}
