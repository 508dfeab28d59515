package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier (Modifier.Companion) that modifier chains start from. */
public final class Spacing {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier NONE = Modifier.Companion;
}
