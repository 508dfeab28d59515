/*
 * Builds a TerminalSettingsComposable from the main screen's toolbar states and runs it as
 * AnimatedVisibility content.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;

import com.weldenex.app.ui.MainActivity;

import kotlin.jvm.functions.Function3;

/**
 * The toolbar's content (the main screen's AnimatedVisibility content): it is
 * TerminalSettingsComposable kind 2, built from the main screen's states.
 */
public final class ToolbarVisibilityContent implements Function3 {
    private final TerminalSettingsComposable content;

    public ToolbarVisibilityContent(MainActivity activity, String splitId, View rootView, KeyboardInsetsController keyboardController, MutableStateRef ctrlActive,
            MutableStateRef altActive, MutableStateRef imeActive, MutableStateRef toolbarExpanded, FocusRequesterHandle focusRequester, IntStateBox splitIndex, MutableStateRef pendingFocus,
            MutableStateRef toolbarOffset) {
        // Built once per instance: each MutableStateRef is wrapped as a WritableState and
        // splitIndex as a PagerHandle, and every invoke reuses this one content object.
        content = new TerminalSettingsComposable(activity, splitId, rootView, keyboardController,
                WritableState.of(ctrlActive), WritableState.of(altActive), WritableState.of(imeActive),
                WritableState.of(toolbarExpanded), focusRequester, new PagerHandle(splitIndex),
                WritableState.of(pendingFocus), WritableState.of(toolbarOffset));
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The animation scope is wrapped as a PageScope and the composer as a UiComposer, reusing
        // one that is passed in; changed goes through as it is.
        return content.invoke(new PageScope((AnimatedVisibilityScope) scope), UiComposer.of(composer), changed);
    }
}
