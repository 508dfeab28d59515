package unnamed;

import androidx.lifecycle.ViewModel;

// HostContext's superclass: the lifecycle library's ViewModel.
public abstract class ViewModelBase extends ViewModel {
}
