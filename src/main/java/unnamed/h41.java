package unnamed;

/**
 * The session menu's model as the main screen and the split pane build it (DocumentPickerContract.l shows
 * it as MenuActions in SessionContent): clone (SessionEntryAction 0/2), wake-lock toggle (SessionEntryAction 1/3), the entry's
 * pinned flag (SessionEntryFields.f, the wake lock), the split toggle (SplitToggleAction or LazyActivityAction 3; null: no split item), whether
 * the split is open, save output (SaveOutputAction).
 */
public final class h41 {
    public final MenuActions actions;

    public h41(NoArgCallback copy, NoArgCallback paste, boolean canPaste, NoArgCallback detach, boolean splitOpen, NoArgCallback last) {
        this.actions = new MenuActions(copy, paste, canPaste, detach, splitOpen, last);
    }
}
