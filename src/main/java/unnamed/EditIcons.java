package unnamed;

/** A session menu icon (MenuIcons). */
public final class EditIcons {
    public static IconVector copy() {
        return MenuIcons.copy;
    }
}
