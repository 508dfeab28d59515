package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** R8's name for material3's colour scheme local: a reads as xp. */
public final class zp {
    public static final j82 a = new j82(ColorSchemeKt.getLocalColorScheme(), value -> new xp((ColorScheme) value));
}
