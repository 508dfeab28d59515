package unnamed

/** The empty modifier (Modifier.Companion) as the settings pages start their chains. */
class BaseModifier private constructor() : UiModifier(null) {
    companion object {
        @JvmField val INSTANCE = BaseModifier()
    }
}
