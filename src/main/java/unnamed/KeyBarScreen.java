package unnamed;

/** The key bar composables under the name the toolbar's content calls them by (VirtualKeyBarContent). */
public abstract class KeyBarScreen extends VirtualKeyBarContent {
}
