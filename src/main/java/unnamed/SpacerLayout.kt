/*
 * Emits a Compose Spacer with the unwrapped modifier through the shared emit helper.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer

/** SpacerKt: a is Spacer. */
object SpacerLayout {
    @JvmStatic fun a(composer: ComposerBridge, modifier: ModifierRef) = emit(composer) { Spacer(modifier.m) }
}
