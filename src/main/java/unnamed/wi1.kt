package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** R8's name for compose's PointerInputChange, with its members under R8's names. */
typealias wi1 = PointerInputChange

// id (PointerId's value)
val PointerInputChange.a: Long
    get() = id.value

// consume()
fun PointerInputChange.a() = consume()

// uptimeMillis
val PointerInputChange.b: Long
    get() = uptimeMillis

// position, packed as Offset packs it (x's bits high, y's low)
val PointerInputChange.c: Long
    get() = position.packedValue

// pressed
val PointerInputChange.d: Boolean
    get() = pressed

// isConsumed
fun PointerInputChange.f(): Boolean = isConsumed
