/*
 * Reads the composer's composite key hash and builds, on first request, a 24-unit drag-handle icon
 * that later calls reuse.
 */
package unnamed;

/**
 * The composer's composite key hash and the drag-handle icon.
 */
public final class ContextUtils {
    /**
     * Null until dragIndicatorIcon first runs, then holds the built icon.
     */
    private static VectorIcon dragIndicator;

    public static long keyHash(UiComposer composer) {
        return composer.getCompositeKeyHashCode();
    }

    // Six dots in two columns (Material's DragIndicator), built once.
    public static VectorIcon dragIndicatorIcon() {
        if (dragIndicator == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Filled.DragIndicator", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                    false, 96);
            PathBuilder path = new PathBuilder(1);
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 2; column++) {
                    // Columns sit at x 9 and 15 and rows at y 6, 12 and 18; each dot is a 4-unit
                    // square drawn from (x-2, y-2), so the first covers 7-11 by 4-8.
                    float x = 9.0F + column * 6.0F;
                    float y = 6.0F + row * 6.0F;
                    path.moveTo(x - 2.0F, y - 2.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.verticalLineToRelative(4.0F);
                    path.horizontalLineToRelative(-4.0F);
                    path.close();
                }
            }
            // All six closed squares share one path and one black fill.
            VectorIconBuilder.addPath(builder, path.nodes, 0, new SolidBrush(Colors.black));
            dragIndicator = builder.build();
        }
        return dragIndicator;
    }
}
