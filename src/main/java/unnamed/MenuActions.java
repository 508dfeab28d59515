package unnamed;

/**
 * The session menu's model as the context menu's callers build it (the main screen, the split
 * pane and TerminalUtils.terminalPane for a pane), in SessionContent's item
 * order: clone, wake-lock toggle, the wake-lock flag (the entry's pinned flag), the split toggle
 * (null: no split item), whether the split is open, and save output.
 */
public final class MenuActions extends SessionMenuState {
    public MenuActions(Fn0 clone, Fn0 toggleWakeLock, boolean wakeLock, Fn0 toggleSplit, boolean splitOpen,
            Fn0 saveOutput) {
        super(wakeLock, toggleSplit, splitOpen, clone, toggleWakeLock, toggleSplit, saveOutput);
    }
}
