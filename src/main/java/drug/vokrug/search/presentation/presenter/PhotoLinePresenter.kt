/*
 * Connects the photo line strip to its use cases. onCreate subscribes to three flows on the UI
 * thread: visibility status, item list and scroll position. Each emission is forwarded to the
 * view, and then an initial load is requested. The remaining public methods pass calls straight to
 * the use cases. The add button opens a bottom sheet unless simpleView is set.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.domain.IPhotoLineUseCases
import drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment
import drug.vokrug.search.presentation.view.IPhotoLineView
import drug.vokrug.subscribeWithLogError

class PhotoLinePresenter(
        private val photoLineUseCases: IPhotoLineUseCases
) : BaseCleanPresenter<IPhotoLineView>() {

    /**
     * Set from outside; when true, onClickAddToPhotoLine does nothing.
     */
    var simpleView = false

    override fun onCreate() {
        super.onCreate()

        // Subscriptions are added to the presenter-level composite directly instead of through
        // storeToComposite.
        onCreatePresenterSubscription.add(
                photoLineUseCases.getPhotoLineStatusFlow()
                        .observeOn(UIScheduler.uiThread())
                        .subscribeWithLogError { onPhotoLineStatusChanged(it) }
        )

        onCreatePresenterSubscription.add(
                photoLineUseCases.getItemViewModelListFlow()
                        .observeOn(UIScheduler.uiThread())
                        .subscribeWithLogError { getView()?.updatePhotoLineData(it) }
        )

        onCreatePresenterSubscription.add(
                photoLineUseCases.getPhotoListPositionFlow()
                        .observeOn(UIScheduler.uiThread())
                        .subscribeWithLogError { onScrollPositionChanged(it) }
        )

        // The load runs after the subscriptions, so their handlers are already in place when data
        // arrives.
        loadData(false)
    }

    private fun onPhotoLineStatusChanged(value: Boolean) {
        getView()?.showPhotoLine(value)
    }

    private fun onScrollPositionChanged(value: Int) {
        getView()?.scrollPhotoLineTo(value)
    }

    /**
     * The newer flag is passed through unchanged; its meaning is decided by the use cases.
     */
    fun loadData(newer: Boolean) {
        photoLineUseCases.loadData(newer)
    }

    fun clear() {
        photoLineUseCases.clear()
    }

    fun requestPhotoLineStatus() {
        photoLineUseCases.requestPhotoLineStatus()
    }

    fun onClickAddToPhotoLine() {
        if (!simpleView) {
            getView()?.getActivity()?.let { activity ->
                val fragmentManager = activity.supportFragmentManager
                // Each click shows a new sheet instance under this fixed tag.
                AddToPhotoLineBottomSheetFragment().show(fragmentManager, "AddToPhotoLineBottomSheetFragment")
            }
        }
    }
}
