/*
 * Static entry points the Java UI code calls for Compose effects, coroutine helpers and two large
 * composables. The effect helpers call LaunchedEffect or DisposableEffect on a raw Composer with 0
 * as the changed flags. Each overload taking a ComposerBridge unwraps its composer c and calls the
 * raw form; the DisposableEffect and scope overloads then call sync on the bridge. The j and t
 * pairs convert the layout mode, modifier and composer, then hand everything to
 * TerminalUtils.terminalPanes and TerminalUtils.sessionDrawer. U and Q pass straight through to
 * TerminalUtils' coroutine helpers.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * TerminalUtils as MainActivity, TerminalColorsKt and the gesture code call it.
 */
public final class TerminalUtilsCalls {
    // LaunchedEffect(key, block).
    public static void h(Function2 block, Composer composer, Object key) {
        // The block is launched when this enters the composition, and it is cancelled and
        // relaunched whenever key changes.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    // LaunchedEffect(key1, key2, block).
    public static void i(Object key1, Object key2, Function2 block, Composer composer) {
        // A change of either key restarts the block.
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    // DisposableEffect(key, effect).
    public static void c(Object key, Function1 effect, Composer composer) {
        // On a key change, the previous effect's dispose result runs before the effect runs again.
        // It runs once more when the effect leaves the composition.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    // TerminalThemeScreen passes a ComposerBridge.
    public static void c(Object key, Function1 effect, ComposerBridge composer) {
        // sync runs only after the effect is registered on the bridge's underlying composer.
        c(key, effect, composer.c);
        composer.sync();
    }

    // rememberCoroutineScope's scope.
    public static CoroutineScope G(Composer composer) {
        // Wraps the composer in a UiComposer for TerminalUtils.createLazyHolder, whose scope is
        // returned.
        return TerminalUtils.createLazyHolder(UiComposer.of(composer));
    }

    // MainActivity passes a ComposerBridge, which hands on to the real composer.
    public static void h(Function2 block, ComposerBridge composer, Object key) {
        // Unlike the DisposableEffect and scope overloads, the two LaunchedEffect bridge overloads
        // call no sync.
        h(block, composer.c, key);
    }

    public static void i(Object key1, Object key2, Function2 block, ComposerBridge composer) {
        i(key1, key2, block, composer.c);
    }

    // Both callers (MainActivity, TerminalColorsKt) read the scope as CoroutineScopeRef; CoroutineScopeRef.of keeps the
    // remember callbacks, so the scope is still cancelled when it leaves the composition.
    public static CoroutineScopeRef G(ComposerBridge composer) {
        // The scope is created on the raw composer before sync, and that same wrapped scope is
        // returned.
        CoroutineScopeRef scope = CoroutineScopeRef.of(G(composer.c));
        composer.sync();
        return scope;
    }

    /**
     * Adapter overload. The caller's ze1 must be a LayoutMode at run time, or the cast throws
     * ClassCastException. The modifier is rebuilt as a UiModifier from ModifierRef.getM(), and the
     * bridge's composer is wrapped as a UiComposer.
     */
    public static void j(List sessions, ze1 layoutMode, String focusedId, int cursorStyle, Fn1 onFocus, Fn1
            onClose, Fn1 onRename, TerminalColors theme, Typeface typeface, float fontSize, Fn1 onInput, boolean
            selectionEnabled, boolean cursorBlink, boolean showScrollbar, Fn2 onResize, Fn2 onScroll, Fn1 onCopy,
            Fn1 onPaste, Fn2 onMouse, Fn2 onKey, Fn4 onGesture, Fn2 onRegister, Fn1 onLayoutModeChange, Fn0
            onAddPane, Fn0 onClosePanes, ModifierRef modifier, Fn1 onSelectAll, Fn1 onOpenUrl, Fn4 onDrag, Fn1
            onZoom, Fn1 onMove, Fn1 onSwap, Fn1 onDetach, int blinkInterval, Fn0 onImeShown, Fn0 onImeHidden, Fn2
            onAttach, Fn1 onUnregister, ComposerBridge composer, int changed) {
        j(sessions, (LayoutMode) layoutMode, focusedId, cursorStyle, onFocus, onClose, onRename, theme,
                typeface, fontSize, onInput, selectionEnabled, cursorBlink, showScrollbar, onResize, onScroll,
                onCopy, onPaste, onMouse, onKey, onGesture, onRegister, onLayoutModeChange, onAddPane, onClosePanes,
                new UiModifier(modifier.getM()), onSelectAll, onOpenUrl, onDrag, onZoom, onMove, onSwap, onDetach,
                blinkInterval, onImeShown, onImeHidden, onAttach, onUnregister, UiComposer.of(composer.c), changed);
    }

    public static void t(boolean visible, List sessions, List profiles, UiModifier modifier, String activeSessionId,
            Fn1 onSelectSession, Fn1 onCloseSession, Fn1 onRenameSession, Fn1 onSelectProfile, Fn1 onEditProfile,
            Fn1 onDeleteProfile, boolean showProfiles, String searchQuery, Fn1 onSearchChange, boolean
            selectionMode, Set selectedIds, Fn1 onToggleSelected, boolean compact, Fn0 onNewSession, Fn0 onSettings,
            Fn1 onImportProfile, Fn1 onExportProfile, Fn0 onDismiss, ComposerBridge composer, int changed) {
        // Only the composer is converted here. modifier is already a UiModifier, and every other
        // argument passes through in the same order.
        t(visible, sessions, profiles, modifier, activeSessionId, onSelectSession, onCloseSession, onRenameSession,
                onSelectProfile, onEditProfile, onDeleteProfile, showProfiles, searchQuery, onSearchChange,
                selectionMode, selectedIds, onToggleSelected, compact, onNewSession, onSettings, onImportProfile,
                onExportProfile, onDismiss, UiComposer.of(composer.c), changed);
    }

    /**
     * Returns whatever TerminalUtils.runBlocking returns for the block, untyped.
     */
    public static Object U(CoroutineContext context, Function2 block) {
        return TerminalUtils.runBlocking(context, block);
    }

    /**
     * start, block and flags go through unchanged, and the resulting Job comes back to the caller.
     */
    public static Job Q(CoroutineScope scope, CoroutineContext context, StartMode start, Function2 block, int flags) {
        return TerminalUtils.startCoroutineWithDefaults(scope, context, start, block, flags);
    }

    public static void j(List sessions, LayoutMode layoutMode, String focusedId, int cursorStyle, Fn1 onFocus, Fn1
            onClose, Fn1 onRename, TerminalColors theme, Typeface typeface, float fontSize, Fn1 onInput, boolean
            selectionEnabled, boolean cursorBlink, boolean showScrollbar, Fn2 onResize, Fn2 onScroll, Fn1 onCopy,
            Fn1 onPaste, Fn2 onMouse, Fn2 onKey, Fn4 onGesture, Fn2 onRegister, Fn1 onLayoutModeChange, Fn0
            onAddPane, Fn0 onClosePanes, UiModifier modifier, Fn1 onSelectAll, Fn1 onOpenUrl, Fn4 onDrag, Fn1
            onZoom, Fn1 onMove, Fn1 onSwap, Fn1 onDetach, int blinkInterval, Fn0 onImeShown, Fn0 onImeHidden, Fn2
            onAttach, Fn1 onUnregister, UiComposer composer, int changed) {
        // This typed overload is reached from the adapter above and forwards every argument in
        // order, changed included.
        TerminalUtils.terminalPanes(sessions, layoutMode, focusedId, cursorStyle, onFocus, onClose, onRename, theme,
                typeface, fontSize, onInput, selectionEnabled, cursorBlink, showScrollbar, onResize, onScroll,
                onCopy, onPaste, onMouse, onKey, onGesture, onRegister, onLayoutModeChange, onAddPane, onClosePanes,
                modifier, onSelectAll, onOpenUrl, onDrag, onZoom, onMove, onSwap, onDetach, blinkInterval,
                onImeShown, onImeHidden, onAttach, onUnregister, composer, changed);
    }

    public static void t(boolean visible, List sessions, List profiles, UiModifier modifier, String activeSessionId,
            Fn1 onSelectSession, Fn1 onCloseSession, Fn1 onRenameSession, Fn1 onSelectProfile, Fn1 onEditProfile,
            Fn1 onDeleteProfile, boolean showProfiles, String searchQuery, Fn1 onSearchChange, boolean
            selectionMode, Set selectedIds, Fn1 onToggleSelected, boolean compact, Fn0 onNewSession, Fn0 onSettings,
            Fn1 onImportProfile, Fn1 onExportProfile, Fn0 onDismiss, UiComposer composer, int changed) {
        // Forwards to the drawer composable with the same arguments in the same order.
        TerminalUtils.sessionDrawer(visible, sessions, profiles, modifier, activeSessionId, onSelectSession,
                onCloseSession, onRenameSession, onSelectProfile, onEditProfile, onDeleteProfile, showProfiles,
                searchQuery, onSearchChange, selectionMode, selectedIds, onToggleSelected, compact, onNewSession,
                onSettings, onImportProfile, onExportProfile, onDismiss, composer, changed);
    }
}
