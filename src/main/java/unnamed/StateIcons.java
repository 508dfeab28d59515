package unnamed;

/** A session menu icon (MenuIcons). */
public final class StateIcons {
    public static IconVector wakeLockOff() {
        return MenuIcons.lockOpen;
    }
}
