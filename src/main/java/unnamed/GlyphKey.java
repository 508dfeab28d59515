package unnamed;

/**
 * The emulator's name for ImageCellRef.
 */
public final class GlyphKey extends ImageCellRef {
}
