package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** material3's colour scheme local: a reads as ColorSchemeColors. */
public final class ColorSchemeLocal {
    public static final WrappedLocal a = new WrappedLocal(ColorSchemeKt.getLocalColorScheme(), value -> new ColorSchemeColors((ColorScheme) value));
}
