package unnamed

/** R8's name for kotlin.Unit: `zl2.a` is Unit.INSTANCE. */
object zl2 {
    @JvmField val a: Unit = Unit
}
