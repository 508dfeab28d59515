package unnamed;

/**
 * Image of a bitmap, cropped to the modifier's size.
 */
public final class CommonCalls {
    public static void drawImage(BitmapImage image, UiModifier modifier, UiComposer composer) {
        TerminalUtilsUi.ImageView(image, UiModifier.unwrap(modifier), composer, 0);
    }
}
