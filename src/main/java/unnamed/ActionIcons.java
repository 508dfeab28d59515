/*
 * Maps the session menu's wake lock and split actions to their MenuIcons vectors.
 */
package unnamed;

/** Session menu icons (MenuIcons). */
public final class ActionIcons {
    public static IconVector wakeLockOn() {
        return MenuIcons.lock;
    }

    public static IconVector splitScreen() {
        return MenuIcons.verticalSplit;
    }
}
