package unnamed;

/**
 * The actions of the terminal's context menu: copy, paste (offered when canPaste), detach (when
 * given), a flag for an open split, and the last action (rename in the main view).
 */
public final class MenuActions {
    public final Fn0 copy;
    public final Fn0 paste;
    public final boolean canPaste;
    public final Fn0 detach;
    public final boolean splitOpen;
    public final Fn0 last;

    public MenuActions(Fn0 copy, Fn0 paste, boolean canPaste, Fn0 detach, boolean splitOpen, Fn0 last) {
        this.copy = copy;
        this.paste = paste;
        this.canPaste = canPaste;
        this.detach = detach;
        this.splitOpen = splitOpen;
        this.last = last;
    }
}
