package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier (Modifier.Companion) the key bar starts its chains from. */
public final class BaseModifiers {
    public static final Modifier ROOT = Modifier.Companion;
}
