/*
 * Created empty and filled field by field, then invoked with a composer to call terminalPanes
 * again with every stored argument in parameter order.
 */
package unnamed;

import java.util.List;

import android.graphics.Typeface;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns the pane list with the arguments it was last called with.
 */
public final class PanesRestart implements Function2 {
    /**
     * The call below passes these fields in declaration order, which is terminalPanes' parameter
     * order.
     */
    public List sessions;
    public LayoutMode layoutMode;
    public String focusedId;
    public int cursorStyle;
    public Fn1 onFocus;
    public Fn1 onClose;
    public Fn1 onRename;
    public TerminalColors theme;
    public Typeface typeface;
    public float fontSize;
    public Fn1 onInput;
    public boolean selectionEnabled;
    public boolean cursorBlink;
    public boolean showScrollbar;
    public Fn2 onResize;
    public Fn2 onScroll;
    public Fn1 onCopy;
    public Fn1 onPaste;
    public Fn2 onMouse;
    public Fn2 onKey;
    public Fn4 onGesture;
    public Fn2 onRegister;
    public Fn1 onLayoutModeChange;
    public Fn0 onAddPane;
    public Fn0 onClosePanes;
    public UiModifier modifier;
    public Fn1 onSelectAll;
    public Fn1 onOpenUrl;
    public Fn4 onDrag;
    public Fn1 onZoom;
    public Fn1 onMove;
    public Fn1 onSwap;
    public Fn1 onDetach;
    public int blinkInterval;
    public Fn0 onImeShown;
    public Fn0 onImeHidden;
    public Fn2 onAttach;
    public Fn1 onUnregister;

    /**
     * Nothing is set here, so every field stays null, false or zero until the caller assigns it,
     * and invoke passes whatever is there.
     */
    public PanesRestart() {
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The flags are the fixed constant 16777217 through updateChangedFlags, not a stored
        // changed field as in PaneRestart, so every rerun passes the same value; the composer is
        // wrapped with UiComposer.of.
        TerminalUtils.terminalPanes(sessions, layoutMode, focusedId, cursorStyle, onFocus, onClose, onRename, theme,
                typeface, fontSize, onInput, selectionEnabled, cursorBlink, showScrollbar, onResize, onScroll, onCopy, onPaste,
                onMouse, onKey, onGesture, onRegister, onLayoutModeChange, onAddPane, onClosePanes, modifier, onSelectAll,
                onOpenUrl, onDrag, onZoom, onMove, onSwap, onDetach, blinkInterval, onImeShown, onImeHidden, onAttach,
                onUnregister, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(16777217));
        return Unit.INSTANCE;
    }
}
