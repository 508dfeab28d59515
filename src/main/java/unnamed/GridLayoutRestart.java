/*
 * Stores the arguments of one TerminalUtils.gridPaneLayout call in public fields, and invoke calls
 * the layout again with those values and the composer it is given. Every field has to be assigned
 * before invoke runs: nothing here sets them, and unset fields are passed on as null, zero or
 * false.
 */
package unnamed;

import java.util.List;

import android.graphics.Typeface;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns the grid pane layout (both of its cases rerun it the same way) with the arguments it was last called with.
 */
public final class GridLayoutRestart implements Function2 {
    public List sessions;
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
    public Fn4 onGesture;
    public Fn2 onRegister;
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
     * These four words carry the Compose change flags for the parameters and fill the layout's
     * trailing int arguments in the same order.
     */
    public int changed;
    public int changed1;
    public int changed2;
    public int changed3;

    public GridLayoutRestart(int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Bit 0 is set on the first word only, as Compose's restart lambdas do, before each word
        // goes through updateChangedFlags.
        TerminalUtils.gridPaneLayout(sessions, focusedId, cursorStyle, onFocus, onClose, onRename, theme, typeface,
                fontSize, onInput, selectionEnabled, cursorBlink, showScrollbar, onResize, onScroll, onCopy, onPaste, onGesture,
                onRegister, onSelectAll, onOpenUrl, onDrag, onZoom, onMove, onSwap, onDetach, blinkInterval, onImeShown,
                onImeHidden, onAttach, onUnregister, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed |
                1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2),
                RecomposeScopeImplKt.updateChangedFlags(changed3));
        return Unit.INSTANCE;
    }
}
