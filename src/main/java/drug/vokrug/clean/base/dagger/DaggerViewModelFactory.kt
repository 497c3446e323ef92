package drug.vokrug.clean.base.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Allows Dagger to create `ViewModel` instances that have non-empty constructors.
 */
class DaggerViewModelFactory<T : ViewModel> constructor(private val provider: Provider<*>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a mismatch between the provided instance and T fails only
        // where the result is used.
        return provider.get() as T
    }
}
