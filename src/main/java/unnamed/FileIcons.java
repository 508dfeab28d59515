package unnamed;

/** A session menu icon (MenuIcons). */
public final class FileIcons {
    public static IconVector save() {
        return MenuIcons.save;
    }
}
