package unnamed

import androidx.compose.ui.text.AnnotatedString

/** R8's name for compose's AnnotatedString. */
typealias mb = AnnotatedString
