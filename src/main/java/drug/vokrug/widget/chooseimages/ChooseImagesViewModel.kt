/*
 * Keeps the latest list of recent gallery images and passes image-selection intents on to
 * observers as actions. updateMedia loads images on the IO scheduler, maps the list through
 * RecentMediaMapper and pushes it into a replaying processor, which backs both media and
 * mediaFlow. execute turns a SelectImages intent into an ImagesSelected action on actionFlow.
 * onCleared completes the media stream and disposes pending loads.
 */
package drug.vokrug.widget.chooseimages

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.widget.chooseimages.ui.RecentImagesAdapter

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor

@StabilityInferred(parameters = 0)
class ChooseImagesViewModel: ViewModel() {

    /**
     * Actions emitted before anyone subscribes to actionFlow are lost, because a publish processor
     * does not replay.
     */
    private val actionProcessor = PublishProcessor.create<ChooseImagesActions>()
    /**
     * Replays the last loaded list to each new mediaFlow subscriber.
     */
    private val recentImagesProcessor = BehaviorProcessor.create<List<RecentImagesAdapter.MediaItem>>()
    private val compositeDisposable = CompositeDisposable()

    val actionFlow: Flowable<ChooseImagesActions> get() = actionProcessor

    /**
     * Empty until the first load has emitted.
     */
    val media: List<RecentImagesAdapter.MediaItem> get() = recentImagesProcessor.value ?: listOf()

    val mediaFlow: Flowable<List<RecentImagesAdapter.MediaItem>> get() = recentImagesProcessor

    override fun onCleared() {
        super.onCleared()
        recentImagesProcessor.onComplete()

        compositeDisposable.dispose()
    }

    /**
     * Each call starts a new load whose result replaces the previous list; every subscription is
     * held until onCleared.
     */
    fun updateMedia(context: Context) {
        GalleryService.recentImages(context)
                .mapList(RecentMediaMapper)
                .subscribeOnIO()
                .subscribeWithLogError(recentImagesProcessor::onNext)
                .storeToComposite(compositeDisposable)
    }

    fun execute(intent: ChooseImagesIntents) {
        when(intent) {
            is ChooseImagesIntents.SelectImages -> {
                actionProcessor.onNext(ChooseImagesActions.ImagesSelected(intent.images, intent.source))
            }
        }
    }

}
