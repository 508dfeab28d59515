@file:JvmName("Measures")

package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Measures a child under the (boxed) constraints a layout lambda receives; Java cannot call the mangled measure. */
fun measure(measurable: Measurable, constraints: Any?): Placeable = measurable.measure(constraints as Constraints)
