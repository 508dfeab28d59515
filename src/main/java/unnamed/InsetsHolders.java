package unnamed;

import java.util.WeakHashMap;

/** The map of views to their window insets holders. */
public final class InsetsHolders {
    public static final WeakHashMap BY_VIEW = new WeakHashMap();
}
