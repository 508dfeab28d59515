/*
 * Captures every argument of one TerminalUtils.terminalPane call through its constructor and
 * replays them, in the same order, when invoked with a new composer. The fields are public and
 * writable, so a field changed between construction and invoke is what the rerun sees.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns one terminal pane with the arguments it was last called with.
 */
public final class PaneRestart implements Function2 {
    /**
     * The fields follow terminalPane's parameters one for one, and invoke passes them in this
     * order, so adding a parameter means adding a field, a constructor argument and the matching
     * place in the call.
     */
    public String sessionId;
    public String title;
    public boolean focused;
    /**
     * May be null: Pane passes host?.screenOf(id), which is null when there is no host view model.
     */
    public GridBuffer terminal;
    public Fn0 onFocus;
    public int displayMode;
    public TerminalColors theme;
    public Typeface typeface;
    /**
     * Pane gives the session's own zoom, or 14f when onInput returns no number.
     */
    public float fontSize;
    public boolean gesturesEnabled;
    public Fn1 onInput;
    public Fn1 onCopyText;
    public Fn0 onSelect;
    public Fn0 onClose;
    public Fn3 onSizeChanged;
    public Fn1 onZoom;
    public float pixelScale;
    public boolean showHandles;
    public UiModifier modifier;
    public Fn0 onDragStart;
    /**
     * Pane sends both drag kinds to PaneSet.onDrag, marking a move with 0 and a resize with 1.
     */
    public Fn1 onDragMove;
    public Fn1 onResizeDrag;
    public Fn0 onTap;
    public Fn0 onLongPress;
    public Fn3 onMouseEvent;
    public Fn0 onCopy;
    public Fn0 onPaste;
    public boolean canPaste;
    public Fn0 onSelectAll;
    public boolean cursorBlink;
    public boolean showCursor;
    public int blinkInterval;
    public Fn0 onImeShown;
    public Fn0 onImeHidden;
    public Fn2 onAttach;
    public Fn1 onDetach;
    /**
     * The caller's change flags; invoke sets the lowest bit on them before updateChangedFlags.
     */
    public int changed;
    /**
     * Passed to terminalPane unchanged on each rerun.
     */
    public int defaultMask;

    /**
     * Stores each argument in the field of the same name; references are kept as given, so lists
     * and callbacks are shared with the caller.
     */
    public PaneRestart(String sessionId, String title, boolean focused, GridBuffer terminal, Fn0 onFocus, int displayMode, TerminalColors theme, Typeface typeface, float fontSize, boolean gesturesEnabled, Fn1 onInput, Fn1 onCopyText, Fn0 onSelect, Fn0 onClose, Fn3 onSizeChanged, Fn1 onZoom, float pixelScale, boolean showHandles, UiModifier modifier, Fn0 onDragStart, Fn1 onDragMove, Fn1 onResizeDrag, Fn0 onTap, Fn0 onLongPress, Fn3 onMouseEvent, Fn0 onCopy, Fn0 onPaste, boolean canPaste, Fn0 onSelectAll, boolean cursorBlink, boolean showCursor, int blinkInterval, Fn0 onImeShown, Fn0 onImeHidden, Fn2 onAttach, Fn1 onDetach, int changed, int defaultMask) {
        this.sessionId = sessionId;
        this.title = title;
        this.focused = focused;
        this.terminal = terminal;
        this.onFocus = onFocus;
        this.displayMode = displayMode;
        this.theme = theme;
        this.typeface = typeface;
        this.fontSize = fontSize;
        this.gesturesEnabled = gesturesEnabled;
        this.onInput = onInput;
        this.onCopyText = onCopyText;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onSizeChanged = onSizeChanged;
        this.onZoom = onZoom;
        this.pixelScale = pixelScale;
        this.showHandles = showHandles;
        this.modifier = modifier;
        this.onDragStart = onDragStart;
        this.onDragMove = onDragMove;
        this.onResizeDrag = onResizeDrag;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onMouseEvent = onMouseEvent;
        this.onCopy = onCopy;
        this.onPaste = onPaste;
        this.canPaste = canPaste;
        this.onSelectAll = onSelectAll;
        this.cursorBlink = cursorBlink;
        this.showCursor = showCursor;
        this.blinkInterval = blinkInterval;
        this.onImeShown = onImeShown;
        this.onImeHidden = onImeHidden;
        this.onAttach = onAttach;
        this.onDetach = onDetach;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The composer argument is wrapped with UiComposer.of, and the flags come from the stored
        // changed rather than from changedArg.
        TerminalUtils.terminalPane(sessionId, title, focused, terminal, onFocus, displayMode, theme, typeface, fontSize,
                gesturesEnabled, onInput, onCopyText, onSelect, onClose, onSizeChanged, onZoom, pixelScale, showHandles,
                modifier, onDragStart, onDragMove, onResizeDrag, onTap, onLongPress, onMouseEvent, onCopy, onPaste, canPaste,
                onSelectAll, cursorBlink, showCursor, blinkInterval, onImeShown, onImeHidden, onAttach, onDetach,
                UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
