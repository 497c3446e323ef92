/*
 * Drives the media viewer from the fragment's arguments. Missing values fall back to empty ones.
 * On every start it checks permissions and shows either the stub or the pager with its items,
 * selection and page. It also re-runs that check when a permission request result arrives. Taps
 * come out as MediaTap values on screenActionFlow.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaTap
import java.util.Locale
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

class ChooseMediaViewerPresenter(
    arguments: Bundle,
    private val permissionsNavigator: IPermissionsNavigator
) : BaseCleanPresenter<IChooseMediaViewerView>(), IChooseMediaViewerPresenter {

    private val title = arguments.getString(ChooseMediaViewerFragment.BUNDLE_TITLE) ?: ""
    private val items = arguments.getParcelableArrayList<Uri>(ChooseMediaViewerFragment.BUNDLE_ITEMS) ?: ArrayList()
    private val currentItem = arguments.getParcelable<Uri>(ChooseMediaViewerFragment.BUNDLE_CURRENT_ITEM) ?: Uri.EMPTY
    private var select = arguments.getParcelableArrayList<Uri>(ChooseMediaViewerFragment.BUNDLE_SELECT) ?: ArrayList()
    /**
     * BehaviorProcessor replays the latest action to each new subscriber. It is completed in
     * onPresenterDestroy.
     */
    private val screenActionProcessor: BehaviorProcessor<Any> = BehaviorProcessor.create()
    override val screenActionFlow: Flowable<Any> = screenActionProcessor
    /**
     * Becomes -1 when the starting Uri is not in items, for example with the Uri.EMPTY fallback.
     * Later it is updated by onPositionChanged.
     */
    private var position = items.indexOf(currentItem)

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        screenActionProcessor.onComplete()
    }

    override fun onStart() {
        super.onStart()
        view?.setTitle(title.uppercase(Locale.getDefault()))
        setupView()
        // Both this subscription and the request made in onRequestPermissionsTap are stored in
        // onStartViewSubscription.
        view?.activity?.let { activity ->
            permissionsNavigator
                .getRequestResult(activity, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                .subscribeWithLogError { setupView() }
                .storeToComposite(onStartViewSubscription)
        }
    }

    override fun setSelectedItems(data: List<Uri>?) {
        // Copies the list, so later changes to the caller's list do not reach this presenter. Null
        // becomes an empty selection.
        select = ArrayList(data?.toMutableList() ?: ArrayList())
        view?.updateSelection(select)
    }

    override fun onRequestPermissionsTap() {
        view?.activity?.let { activity ->
            permissionsNavigator.request(activity, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                .subscribeWithLogError()
                .storeToComposite(onStartViewSubscription)
        }
    }

    private fun setupView() {
        view?.activity?.let { activity ->
            if (permissionsNavigator.check(activity, IChooseMediaBottomSheetPresenter.permissions).any { !it.granted }) {
                view?.showPermissionsStub()
                view?.hideContent()
            } else {
                view?.hidePermissionsStub()
                view?.showContent()
                view?.setTitle(title)
                // setData replaces the adapter, so setPosition must follow it to restore the
                // remembered page.
                view?.setData(items, select)
                view?.setPosition(position)
            }
        }
    }

    override fun onItemTap(uri: Uri) {
        screenActionProcessor.onNext(MediaTap(uri))
    }

    override fun onPositionChanged(newPosition: Int) {
        position = newPosition
    }
}
