package drug.vokrug.clean.base.dagger

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates a ViewModel bound to the given SavedStateHandle.
 */
interface ViewModelSavedStateHandleFactory<T : ViewModel> {
    /**
     * DaggerSavedStateViewModelFactory calls this with the handle it prepared for the requested
     * ViewModel.
     */
    fun create(handle: SavedStateHandle): T
}
