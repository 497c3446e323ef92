/*
 * Drives a media-picker screen. It checks permissions, loads every gallery image merged with the
 * current selection into a list headed by a camera tile, and turns view taps into screen actions.
 * Taps are pushed into a publish processor that callers read as screenActionFlow. The selection
 * lives in a behavior processor that is seeded from the bundle on each start and updated by
 * setSelectedItems, and any change rebuilds the list. A permission request sent with code 100 is
 * answered in onStart, which rebuilds the view once the result arrives.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import drug.vokrug.IOScheduler
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.AlbumsTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.CameraItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.CameraTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaLongTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.PhotoItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ChooseMediaRootPresenter(
    arguments: Bundle,
    private val permissionsNavigator: IPermissionsNavigator
) : BaseCleanPresenter<IChooseMediaRootView>(), IChooseMediaRootPresenter {
    private val screenActionProcessor = PublishProcessor.create<IScreenAction>()
    override val screenActionFlow: io.reactivex.Flowable<IScreenAction> = screenActionProcessor
    /**
     * Initial selection taken from the arguments; if the list is absent, the selection starts
     * empty.
     */
    private val select: ArrayList<Uri> = arguments.getParcelableArrayList("drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_SELECT") ?: arrayListOf()

    private val selectProcessor = BehaviorProcessor.createDefault<List<Uri>>(emptyList())
    /**
     * Uris of the last loaded media, in gallery order, passed whole with each long tap.
     */
    private var items: List<Uri> = emptyList()

    override fun onRequestPermissionsTap() {
        // With no view or activity the tap does nothing; request code 100 must match the code
        // onStart listens on.
        view?.activity?.let { activity ->
            permissionsNavigator
                    .request(activity,
                            requestCode = 100,
                            request = IChooseMediaBottomSheetPresenter.permissionsRequest)
                    .subscribeWithLogError { }.storeToComposite(onStartViewSubscription)
        }
    }

    override fun onItemTap(uri: Uri) {
        screenActionProcessor.onNext(MediaTap(uri))
    }

    override fun onItemLongTap(uri: Uri) {
        screenActionProcessor.onNext(MediaLongTap(items, uri, "!ФОТОПОТОК"))
    }

    override fun onAlbumsBtnTap() {
        screenActionProcessor.onNext(AlbumsTap)
    }

    override fun onCameraTap() {
        screenActionProcessor.onNext(CameraTap)
    }

    override fun setSelectedItems(data: List<Uri>?) {
        // A null list is ignored, so the previous selection stays.
        data?.let { selectProcessor.onNext(data) }
    }

    override fun onStart() {
        super.onStart()
        // Each start re-emits the bundle selection, replacing any value set earlier through
        // setSelectedItems.
        selectProcessor.onNext(select)
        setupView()

        view?.activity?.apply {
            permissionsNavigator
                    .getRequestResult(this, requestCode = 100,
                            request = IChooseMediaBottomSheetPresenter.permissionsRequest)
                    .subscribeWithLogError {
                        setupView()
                    }.storeToComposite(onStartViewSubscription)
        }
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // Completing both processors ends subscribers of screenActionFlow and of the selection
        // stream.
        selectProcessor.onComplete()
        screenActionProcessor.onComplete()
    }

    private fun setupView() {
        view?.activity?.let { activity ->
            val permissionResults = permissionsNavigator.check(activity, IChooseMediaBottomSheetPresenter.permissions)

            // An empty result list counts as granted, because all returns true when there are no
            // elements.
            val permissionsGranted = permissionResults.all { it.granted }
            if (permissionsGranted) {
                view?.hidePermissionsStub()
                view?.showBtnAlbums()
                view?.showContent()
            } else {
                view?.showPermissionsStub()
                view?.hideBtnAlbums()
                view?.hideContent()
                // Without permissions no gallery query is made; the stub stays until a permission
                // result reruns this method.
                return
            }

            // combineLatest re-emits whenever either the gallery or the selection emits, so a new
            // selection rebuilds the list from the latest media.
            IOScheduler.subscribeOnIO(
                Flowable
                    .combineLatest(
                        // Параметр Int.MAX_VALUE говорит о том, что нам нужно получить все медиа из галереи
                        GalleryService.media(activity, Int.MAX_VALUE, listOf(MediaType.IMAGE)),
                        selectProcessor
                    ) { mediaList, selectList ->
                        Pair(mediaList, selectList.map { it.toString() })
                    }
                    .delay(200, TimeUnit.MILLISECONDS)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithLogError { (mediaList, selectionList) ->
                    items = mediaList.map { it.uri }

                    val viewData = arrayListOf<MediaListItem>()
                    // The camera tile is always first, so gallery photo i lands at position i+1.
                    viewData.add(0, CameraItem)
                    viewData.addAll(mediaList.map {
                        val uri = it.uri.toString()
                        // Uris are compared as strings. The index is the photo's place in the
                        // selection, or -1 if it is not selected: selection [b, a] gives a→1, b→0,
                        // c→-1.
                        val index = selectionList.indexOf(it.uri.toString())
                        PhotoItem(uri, index)
                    })

                    view?.setData(viewData)
                }
                .storeToComposite(onStartViewSubscription)
        }
    }
}
