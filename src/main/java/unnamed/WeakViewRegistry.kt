package unnamed

import android.view.View
import java.util.Collections
import java.util.WeakHashMap

/** Views registered without keeping them alive; a view leaves the set once it is collected. */
object WeakViewRegistry {
    @JvmField val instances: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())
}
