package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

/** A CreationExtras key; R8 merged the saved-state keys into one class told apart by id. */
class ExtrasKey(@JvmField val id: Int) : CreationExtras.Key<Any?>
