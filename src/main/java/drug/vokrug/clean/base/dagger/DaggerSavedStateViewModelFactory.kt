/*
 * Lets AndroidX saved-state ViewModel creation go through a ViewModelSavedStateHandleFactory, so
 * the handle the framework builds for the owner is passed to the created ViewModel.
 */
package drug.vokrug.clean.base.dagger

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Allows Dagger to create `ViewModel` instances that have non-empty constructors.
 */
class DaggerSavedStateViewModelFactory<V : ViewModel>(
    private val viewModelFactory: ViewModelSavedStateHandleFactory<V>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The key and modelClass arguments are ignored and a V is always returned, so this factory
     * must only be asked for that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return viewModelFactory.create(handle) as T
    }
}
