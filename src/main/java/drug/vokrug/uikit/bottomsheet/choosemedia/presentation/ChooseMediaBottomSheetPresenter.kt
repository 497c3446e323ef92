/*
 * Presenter for a bottom sheet that picks media, holding the selected Uris in a BehaviorProcessor.
 * Every emitted selection goes through onSelectedItemsChanged to the view, which updates the
 * marks, the counter and the confirm button. Tap handlers open a screen on the view and then
 * subscribe the view to that screen. Camera flows are subscribed only so their errors get logged.
 * Confirming passes the current list to the view as its result and finishes the sheet.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import drug.vokrug.ICommonNavigator
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.media.IMediaNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.IChooseMediaBottomSheetView.Screen
import java.util.Stack

class ChooseMediaBottomSheetPresenter(arguments: Bundle,
                                      private val mediaNavigator: IMediaNavigator,
                                      private val commonNavigator: ICommonNavigator) : BaseCleanPresenter<IChooseMediaBottomSheetView>(),
        IChooseMediaBottomSheetPresenter {
    /**
     * A missing or null string falls back to empty; a missing limit key reads as 0.
     */
    private val title: String = arguments.getString("drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_TITLE", "") ?: ""
    private val subtitle: String = arguments.getString("drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SUBTITLE", "") ?: ""
    private val selectionLimitMin: Int = arguments.getInt("drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SELECTION_LIMIT_MIN")
    private val selectionLimitMax: Int = arguments.getInt("drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SELECTION_LIMIT_MAX")
    /**
     * Seeded with an empty list, so the subscription in onStart receives a value at once and sets
     * the initial button and counter state.
     */
    override val selectProcessor: io.reactivex.processors.BehaviorProcessor<List<Uri>> = io.reactivex.processors.BehaviorProcessor.createDefault(listOf())
    override val screenStack: Stack<IChooseMediaBottomSheetView.Screen> = Stack()
    override fun onStart() {
        super.onStart()
        // Stored in onStartViewSubscription and created again on every onStart; the processor
        // replays the latest selection to each new subscriber.
        selectProcessor
            .subscribeWithLogError(this::onSelectedItemsChanged).storeToComposite(onStartViewSubscription)
        getView()?.let { view ->
            view.setTitle(title)
            view.setSubtitle(subtitle)
            // An empty stack means no screen has been shown yet, so the root screen opens with the
            // current selection; otherwise only the scroll position is restored.
            if (screenStack.empty()) {
                view.showScreenRoot(selectProcessor.value ?: listOf())
            } else {
                view.actualizeScroll()
            }
            // Subscribes the view to every Screen value, not only the one on top.
            for (screen in IChooseMediaBottomSheetView.Screen.values()) {
                view.subscribeToScreen(screen)
            }
        }
    }
    override fun onCreate() {
        super.onCreate()
        getView()?.let { view ->
            view.activity?.let { activity ->
                mediaNavigator.getSelectCameraPhotoMediaResult(activity)
                    .subscribeWithLogError(::ignoreCreateMedia).storeToComposite(onCreateViewSubscription)
            }
        }
    }
    private fun onSelectedItemsChanged(value: List<Uri>) {
        val count = value.size
        getView()?.setSelectedItems(value)
        // For example, with a minimum of 2, one selected item hides the button and two show it;
        // with an absent key (0), the button is always shown.
        if(count >= selectionLimitMin){
            getView()?.showConfirmButton()
        }else{
            getView()?.hideConfirmButton()
        }
        getView()?.setSelectCounter(count)
    }
    override fun onAlbumsTap() {
        getView()?.showScreenAlbums()
        getView()?.subscribeToScreen(Screen.ALBUMS)
    }
    override fun onAlbumTap(id: Int, name: String) {
        getView()?.showScreenAlbum(id, name, selectProcessor.value ?: listOf())
        getView()?.subscribeToScreen(Screen.ALBUM)
    }
    override fun onCameraTap() {
        getView()?.let { view ->
            view.activity?.let { activity ->
                mediaNavigator.selectCameraPhotoMedia(activity)
                    .subscribeWithLogError(::ignoreCameraMedia).storeToComposite(onCreateViewSubscription)
            }
        }
    }
    override fun onMediaTap(uri: Uri) {
        // Single-pick mode appends the Uri and confirms at once, skipping the toggle and the limit
        // check.
        if (selectionLimitMax == 1) {
            selectProcessor.onNext(selectProcessor.value?.plus(uri) ?: listOf())
            onConfirmBtnTap()
        } else {
            val value = selectProcessor.value ?: listOf()
            // Tapping a selected Uri removes it. Otherwise it is added only while the count is
            // below the max; with a max of 3 and three selected, the toast shows and the list
            // stays the same.
            if (value.contains(uri)) {
                selectProcessor.onNext(value - uri)
            } else {
                if ((selectProcessor.value?.size ?: 0) < selectionLimitMax) {
                    selectProcessor.onNext(value + uri)
                } else {
                    commonNavigator.showToast("!Можно выбрать только $selectionLimitMax фото")
                }
            }
        }
    }
    override fun onMediaLongTap(items: List<Uri>, currentItem: Uri, title: String) {
        getView()?.showScreenViewer(title, items, currentItem, selectProcessor.value ?: listOf())
        getView()?.subscribeToScreen(Screen.VIEWER)
    }
    override fun onConfirmBtnTap() {
        getView()?.setResult(selectProcessor.value)
        getView()?.finish()
    }
    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // After completion, later onNext calls emit nothing to subscribers.
        selectProcessor.onComplete()
    }
    companion object {
        // The emitted media is not used; only errors are logged.
        private fun ignoreCameraMedia(media: IMediaCollectionProvider.Media) {}
        private fun ignoreCreateMedia(media: IMediaCollectionProvider.Media) {}
    }
}
