package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** PaddingValues (the Scaffold's inner padding); it is the real one. */
interface ie1 : PaddingValues {
    companion object {
        @JvmStatic fun of(padding: PaddingValues): ie1 = padding as? ie1 ?: PaddingBox(padding)
    }
}

internal data class PaddingBox(private val padding: PaddingValues) : ie1, PaddingValues by padding
