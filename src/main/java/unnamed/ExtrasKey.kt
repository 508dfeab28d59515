package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

/** A CreationExtras key; the saved-state keys share this one class, told apart by id. */
class ExtrasKey(@JvmField val id: Int) : CreationExtras.Key<Any?>
