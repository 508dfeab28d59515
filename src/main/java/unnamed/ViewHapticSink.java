/*
 * Adapts a Compose HapticFeedback to HapticSink: perform passes each type number unchanged,
 * together with the held feedback, to GestureSupportKt.perform.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

/**
 * Haptic feedback performed through the view's HapticFeedback.
 */
public final class ViewHapticSink implements HapticSink {
    public final HapticFeedback feedback;

    public ViewHapticSink(HapticFeedback feedback) {
        this.feedback = feedback;
    }

    public void perform(int type) {
        GestureSupportKt.perform(feedback, type);
    }
}
