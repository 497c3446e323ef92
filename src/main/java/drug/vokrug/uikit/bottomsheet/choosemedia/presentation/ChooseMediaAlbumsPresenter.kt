/*
 * Shows the photo albums of a media picker. On every start it checks permissions, then shows
 * either a permission stub or the content, and loads the albums off the main thread into the view.
 * A tap on an album goes out through screenActionFlow. Any permission result for request code 100
 * runs the same setup again.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.AlbumTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class ChooseMediaAlbumsPresenter(
    private val permissionsNavigator: IPermissionsNavigator
): BaseCleanPresenter<IChooseMediaAlbumsView>(), IChooseMediaAlbumsPresenter {

    /**
     * This is a hot processor, so taps made while nothing subscribes to screenActionFlow are lost.
     */
    private val screenActionProcessor: PublishProcessor<IScreenAction> = PublishProcessor.create()

    override val screenActionFlow: io.reactivex.Flowable<IScreenAction> = screenActionProcessor

    private fun setupView() {
        // Nothing happens without an attached view and activity, and a single denied permission is
        // enough to show the stub.
        view?.activity?.let { activity ->
            if (permissionsNavigator.check(activity, IChooseMediaBottomSheetPresenter.permissions).any { !it.granted }) {
                view?.showPermissionsStub()
                view?.hideContent()
            } else {
                view?.hidePermissionsStub()
                view?.showContent()
                // The album load waits 200 ms, runs on the IO scheduler and delivers on the main
                // thread. Errors go to handleThrowable.
                GalleryService.photoAlbums(activity, Int.MAX_VALUE)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .subscribeOnIO()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ albums ->
                        view?.setData(albums)
                    },
                        { t ->
                            handleThrowable(t)
                        }
                    ).storeToComposite(onStartViewSubscription)

            }
        }
    }

    override fun onItemTap(id: Int, name: String) {
        screenActionProcessor.onNext(AlbumTap(id, name))
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // After completion, later onItemTap calls emit nothing to subscribers.
        screenActionProcessor.onComplete()
    }

    override fun onRequestPermissionsTap() {
        // Request code 100 has to match the code that onStart listens on, or the result never
        // reaches setupView.
        view?.activity?.let { activity ->
            permissionsNavigator.request(activity, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                .subscribe({}, { t -> handleThrowable(t) })
                .storeToComposite(onStartViewSubscription)
        }
    }

    override fun onStart() {
        super.onStart()

        // Setup runs once right away, then again on each permission result, so granting access
        // shows the albums without reopening the sheet.
        setupView()

        view?.activity?.let { activity ->
            permissionsNavigator.getRequestResult(activity, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                .subscribe({ setupView() }, { t -> handleThrowable(t) })
                .storeToComposite(onStartViewSubscription)
        }
    }
}
