/*
 * Abstract holder of the public fields that PaneGrid and PaneWindows read through Pane to build
 * each pane.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.List;

/**
 * The pane layouts' captured arguments (GridLayoutContent and SplitLayoutContent share them).
 */
public abstract class PaneSet {
    public List sessions;
    public String focusedId;
    public int cursorStyle;
    public TerminalColors theme;
    public Typeface typeface;
    public boolean selectionEnabled;
    public boolean cursorBlink;
    public boolean showScrollbar;
    public int blinkInterval;
    public Fn1 onRename;
    public Fn1 onFocus;
    /**
     * Pane calls this with the pane id and uses a numeric result as the font size, else 14.
     */
    public Fn1 onInput;
    public Fn1 onZoom;
    public Fn1 onMove;
    public Fn1 onSwap;
    public Fn1 onDetach;
    public Fn1 onClose;
    public Fn2 onResize;
    public Fn2 onScroll;
    public Fn1 onCopy;
    public Fn1 onPaste;
    public Fn4 onGesture;
    public Fn2 onRegister;
    public Fn2 onMouse;
    public Fn1 onSelectAll;
    public Fn1 onOpenUrl;
    /**
     * Pane calls this with (id, x, y, 0) for a move and (id, x, y, 1) for a resize drag.
     */
    public Fn4 onDrag;
    public Fn0 onImeShown;
    public Fn0 onImeHidden;
    public Fn2 onAttach;
    public Fn1 onUnregister;
}
