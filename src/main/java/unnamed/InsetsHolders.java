package unnamed;

import java.util.WeakHashMap;

/** R8's name for WindowInsetsHolder's companion: v is its map of views to their insets holders. */
public final class InsetsHolders {
    public static final WeakHashMap v = new WeakHashMap();
}
