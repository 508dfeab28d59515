package unnamed

import androidx.compose.runtime.MutableState

/** A state the key-bar handler reads and toggles (KeySequenceHandler's name); every MutableStateRef is one. */
interface ObservableState : MutableState<Any?>
