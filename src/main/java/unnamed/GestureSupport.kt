package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ViewConfiguration

/** The touch timeouts and slops of the platform (Compose's ViewConfiguration). */
typealias NavThresholds = ViewConfiguration

/** How long a press lasts before it counts as a long press. */
fun ViewConfiguration.timeoutMillis(): Long = longPressTimeoutMillis

/** Haptic feedback as the gesture code reads it from its composition local. */
typealias FeedbackHandle = HapticFeedback

typealias ViewFeedbackHandle = HapticFeedback

/** Performs the platform feedback constant given (0 is a long press). */
fun HapticFeedback.perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))
