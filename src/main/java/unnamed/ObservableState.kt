package unnamed

import androidx.compose.runtime.MutableState

/** A state the key-bar handler reads and toggles (KeySequenceHandler's name); every v71 is one. */
interface ObservableState : MutableState<Any?>
