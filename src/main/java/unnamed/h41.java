package unnamed;

/** R8's name for the context menu's actions; q2.l shows them as TerminalUtils' MenuActions. */
public final class h41 {
    public final MenuActions actions;

    public h41(sf0 copy, sf0 paste, boolean canPaste, sf0 detach, boolean splitOpen, sf0 last) {
        this.actions = new MenuActions(copy, paste, canPaste, detach, splitOpen, last);
    }
}
