package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A profile or session icon read from its file, remembered per path. A missing or unreadable file
 * gives null.
 */
public final class Bitmaps {
    public static Bitmap rememberIcon(String path, UiComposer composer, int changed) {
        boolean pathChanged = composer.changed(path);
        Object remembered = composer.rememberedValue();
        if (pathChanged || remembered == ComposerConsts.empty) {
            remembered = new Object[] {BitmapFactory.decodeFile(path)};
            composer.updateRememberedValue(remembered);
        }
        return (Bitmap) ((Object[]) remembered)[0];
    }
}
