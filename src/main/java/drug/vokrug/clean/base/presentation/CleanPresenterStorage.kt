package drug.vokrug.clean.base.presentation

import androidx.lifecycle.ViewModel

/**
 * Keeps a view's presenter across configuration changes. The presenter is created once, when it is
 * first set, and destroyed when the owner of this view model is gone for good.
 */
class CleanPresenterStorage<V : CleanView, P : BaseCleanPresenter<V>> : ViewModel() {

    var presenter: P? = null
        set(value) {
            // Setting the same presenter again neither destroys nor re-creates it.
            if (field === value) return
            field?.dispatchPresenterDestroy()
            field = value
            value?.dispatchPresenterCreated()
        }

    override fun onCleared() {
        super.onCleared()
        // Through the setter, so the presenter gets dispatchPresenterDestroy.
        presenter = null
    }
}
