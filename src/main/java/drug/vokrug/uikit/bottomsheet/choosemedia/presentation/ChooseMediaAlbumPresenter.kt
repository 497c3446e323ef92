/*
 * Shows the images of one gallery album as selectable photo items, reading the album id, album
 * name and preselected URIs from the fragment arguments. On start it pushes the preselected URIs
 * into a behavior processor and checks permissions, then shows either a permissions stub or the
 * content. For the content, it combines the album's media stream with the current selection and
 * hands the view one item per image. Taps and long taps go out as actions on screenActionFlow.
 * Subscriptions live in onStartViewSubscription, and both processors complete when the presenter
 * is destroyed.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.Media
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaLongTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.PhotoItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.Locale
import java.util.concurrent.TimeUnit

class ChooseMediaAlbumPresenter(
    arguments: Bundle,
    private val permissionsNavigator: IPermissionsNavigator
) : BaseCleanPresenter<IChooseMediaAlbumView>(),
        IChooseMediaAlbumPresenter {

    private val albumId = arguments.getInt("drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ALBUM_ID")
    private val albumName = arguments.getString("drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ALBUM_NAME", "") ?: ""
    /**
     * A missing key gives an empty selection, so nothing starts out marked.
     */
    private val select = arguments.getParcelableArrayList<Uri>("drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_SELECT") ?: arrayListOf()

    private val screenActionProcessor = PublishProcessor.create<Any>()
    override val screenActionFlow: io.reactivex.Flowable<Any> = screenActionProcessor

    /**
     * Being a behavior processor, it replays the latest selection to every new combineLatest
     * subscription, including the ones made when setupView runs again after a permission result.
     */
    private val selectProcessor = BehaviorProcessor.createDefault<List<Uri>>(emptyList())
    /**
     * Holds the URIs of the last media list shown. It stays empty until the first emission, so a
     * long tap before then sends an empty list.
     */
    private var items: List<Uri> = emptyList()

    private fun setupView() {
        val activity = view?.activity ?: return
        val checkResult = permissionsNavigator.check(activity, IChooseMediaBottomSheetPresenter.permissions)
        // A single denied permission is enough to show the stub instead of the content.
        if (checkResult.any { !it.granted }) {
            view?.showPermissionsStub()
            view?.hideContent()
        } else {
            view?.hidePermissionsStub()
            view?.showContent()
            // Emits again whenever either the album media or the selection changes. The selection
            // is turned into strings so it can be matched against each media URI string.
            Flowable.combineLatest(
                    GalleryService.media(activity, Int.MAX_VALUE, listOf(MediaType.IMAGE), albumId),
                    selectProcessor
            ) { mediaList: List<Media>, selectList: List<Uri> ->
                        Pair(mediaList, selectList
                                .map { it.toString() })
                    }
                    .delay(200, TimeUnit.MILLISECONDS)
                    .subscribeOnIO()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWithLogError { (mediaList, selectList) ->
                        items = mediaList.map { it.uri }
                        // Each item carries its position in the selection. For example, with
                        // selection [a, b], image b gets 1 and an unselected image gets -1 from
                        // indexOf.
                        view?.setData(mediaList.map { PhotoItem(it.uri.toString(), selectList.indexOf(it.uri.toString())) })
                    }
                    .storeToComposite(onStartViewSubscription)
        }
    }

    override fun onItemLongTap(uri: Uri) {
        // Sends the whole current album list with the tapped URI, plus the album name uppercased
        // the same way as the header.
        screenActionProcessor.onNext(MediaLongTap(items, uri, albumName.uppercase(Locale.getDefault())))
    }

    override fun onItemTap(uri: Uri) {
        screenActionProcessor.onNext(MediaTap(uri))
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        selectProcessor.onComplete()
        screenActionProcessor.onComplete()
    }

    override fun onRequestPermissionsTap() {
        val activity = view?.activity ?: return
        // Request code 100 must match the one passed to getRequestResult in onStart, or the result
        // will not reach this presenter.
        permissionsNavigator.request(activity, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                .subscribeWithLogError { }
                .storeToComposite(onStartViewSubscription)
    }

    override fun onStart() {
        super.onStart()
        view?.setAlbumName(albumName.uppercase(Locale.getDefault()))
        // Resets the selection to the arguments on every start, replacing anything set earlier
        // through setSelectedItems.
        selectProcessor.onNext(select)
        setupView()
        val activity = view?.activity ?: return
        // When a permission result arrives, setupView runs again so the stub or the content
        // matches the new grant state.
        permissionsNavigator.getRequestResult(activity, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                .subscribeWithLogError {
                    setupView()
                }
                .storeToComposite(onStartViewSubscription)
    }

    override fun setSelectedItems(data: List<Uri>?) {
        // A null list is ignored, and the previous selection stays.
        data?.let { selectProcessor.onNext(it) }
    }

}
