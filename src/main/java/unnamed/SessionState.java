/*
 * Holds the view model's whole screen state as one value with final fields: profiles, entries, the
 * active session, scroll offsets, split settings, panes and layout. Each change builds a new
 * instance through copy$default, whose mask decides which properties carry over. equals and
 * hashCode use all sixteen properties, while toString prints only four of them.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The view model's state (HostContext.state): profiles, open sessions, the active one, split screen
 * and panes. Immutable; every change is a copy through copy$default.
 */
public final class SessionState extends SessionStateFields {
    /**
     * Stored as passed, so a copy made with bit 0 set shares this same List reference.
     */
    public final List configs;
    /**
     * Elements are SessionEntry values, as SessionCallback casts them. A new list goes in by
     * clearing bit 1 (value 2) of the copy mask.
     */
    public final List entries;
    public final String activeId;
    // The drawer is open.
    public final boolean hidden;
    // Bumped on every screen change, so the terminal view redraws.
    public final int revision;
    public final int bellCount;
    // Font size per session id.
    public final Map weights;
    // Lines scrolled back in the main and in the split pane.
    public final int scrollOffset;
    public final int splitScrollOffset;
    public final String splitId;
    public final SplitLayout splitLayout;
    public final float splitRatio;
    // Typed input also goes to the split partner.
    public final boolean broadcastInput;
    public final List windows;
    public final LayoutMode layoutMode;
    public final String focusedWindowId;

    public SessionState(List configs, List entries, String activeId, boolean hidden, int revision, int bellCount,
            Map weights, int scrollOffset, int splitScrollOffset, String splitId, SplitLayout splitLayout,
            float splitRatio, boolean broadcastInput, List windows, LayoutMode layoutMode, String focusedWindowId) {
        // Every argument is passed up first, so the superclass's letter fields hold the same
        // values. splitLayout and layoutMode are cast there to SplitOrientation and ze1, so a
        // value of another type fails construction with a ClassCastException.
        super(configs, entries, activeId, hidden, revision, bellCount, weights, scrollOffset, splitScrollOffset, splitId,
                splitLayout, splitRatio, broadcastInput, windows, layoutMode, focusedWindowId);
        this.configs = configs;
        this.entries = entries;
        this.activeId = activeId;
        this.hidden = hidden;
        this.revision = revision;
        this.bellCount = bellCount;
        this.weights = weights;
        this.scrollOffset = scrollOffset;
        this.splitScrollOffset = splitScrollOffset;
        this.splitId = splitId;
        this.splitLayout = splitLayout;
        this.splitRatio = splitRatio;
        this.broadcastInput = broadcastInput;
        this.windows = windows;
        this.layoutMode = layoutMode;
        this.focusedWindowId = focusedWindowId;
    }

    // Bit i of mask set keeps property i of state; a clear bit takes the value passed for it.
    public static SessionState copy$default(SessionState state, List configs, List entries, String activeId,
            boolean hidden, int revision, int bellCount, Map weights, int scrollOffset, int splitScrollOffset,
            String splitId, SplitLayout splitLayout, float splitRatio, boolean broadcastInput, List windows,
            LayoutMode layoutMode, String focusedWindowId, int mask) {
        // Example: mask 65533 has all 16 bits set except value 2, so the result equals the old
        // state apart from entries, which is the passed list. Mask 0 takes every passed argument,
        // and bits above 32768 have no effect.
        return new SessionState(
                (mask & 1) != 0 ? state.configs : configs,
                (mask & 2) != 0 ? state.entries : entries,
                (mask & 4) != 0 ? state.activeId : activeId,
                (mask & 8) != 0 ? state.hidden : hidden,
                (mask & 16) != 0 ? state.revision : revision,
                (mask & 32) != 0 ? state.bellCount : bellCount,
                (mask & 64) != 0 ? state.weights : weights,
                (mask & 128) != 0 ? state.scrollOffset : scrollOffset,
                (mask & 256) != 0 ? state.splitScrollOffset : splitScrollOffset,
                (mask & 512) != 0 ? state.splitId : splitId,
                (mask & 1024) != 0 ? state.splitLayout : splitLayout,
                (mask & 2048) != 0 ? state.splitRatio : splitRatio,
                (mask & 4096) != 0 ? state.broadcastInput : broadcastInput,
                (mask & 8192) != 0 ? state.windows : windows,
                (mask & 16384) != 0 ? state.layoutMode : layoutMode,
                (mask & 32768) != 0 ? state.focusedWindowId : focusedWindowId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionState)) {
            return false;
        }
        SessionState o = (SessionState) other;
        // Floats are compared through Float.compare, so NaN equals NaN and 0.0f differs from
        // -0.0f. splitLayout and layoutMode compare by identity, and the other references compare
        // through Objects.equals.
        return hidden == o.hidden && revision == o.revision && bellCount == o.bellCount
                && scrollOffset == o.scrollOffset && splitScrollOffset == o.splitScrollOffset
                && Float.compare(splitRatio, o.splitRatio) == 0 && broadcastInput == o.broadcastInput
                && Objects.equals(configs, o.configs) && Objects.equals(entries, o.entries)
                && Objects.equals(activeId, o.activeId) && Objects.equals(weights, o.weights)
                && Objects.equals(splitId, o.splitId) && splitLayout == o.splitLayout
                && Objects.equals(windows, o.windows) && layoutMode == o.layoutMode
                && Objects.equals(focusedWindowId, o.focusedWindowId);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen properties that equals compares. splitRatio is boxed, and
        // Float.hashCode agrees with Float.compare on NaN and -0.0f, so equal states hash alike.
        return Objects.hash(configs, entries, activeId, hidden, revision, bellCount, weights, scrollOffset,
                splitScrollOffset, splitId, splitLayout, splitRatio, broadcastInput, windows, layoutMode,
                focusedWindowId);
    }

    @Override
    public String toString() {
        // Only activeId, entries, splitId and revision are printed, so states that differ
        // elsewhere can print the same text.
        return "SessionState(activeId=" + activeId + ", entries=" + entries + ", splitId=" + splitId
                + ", revision=" + revision + ")";
    }
}
