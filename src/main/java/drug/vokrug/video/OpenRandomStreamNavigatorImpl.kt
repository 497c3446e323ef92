/*
 * Opens a random live video stream, or tells the user that none are active. showRandomStream
 * fetches a random stream id on the io scheduler and switches to the UI thread. It then opens that
 * stream with the random-stream analytics tag and emits true. If no id arrives, it shows an info
 * dialog and emits false.
 */
package drug.vokrug.video

import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.video.presentation.navigation.IOpenRandomStreamNavigator
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class OpenRandomStreamNavigatorImpl @Inject constructor(
        private val streamUseCases: IVideoStreamUseCases,
        private val commonNavigator: ICommonNavigator,
        private val openVideoStreamNavigator: IOpenVideoStreamNavigator
) : IOpenRandomStreamNavigator {

    override fun showRandomStream(activity: FragmentActivity): Maybe<Boolean> {
        // The returned Maybe is cold, so nothing happens until the caller subscribes, and each
        // subscription fetches and opens a new stream.
        return streamUseCases.getRandomStreamIdMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .flatMap {
                    // The navigation is a side effect inside flatMap, so it runs on the UI thread,
                    // and the Maybe then succeeds with true.
                    openVideoStreamNavigator.openVideoStream(activity, it, null, ANALYTICS_PARAM_RANDOM)
                    Maybe.just(true)
                }
                .doOnComplete {
                    // For a Maybe, success and completion are exclusive, so this runs only when
                    // the id source completed empty. The dialog shows before defaultIfEmpty turns
                    // that empty result into false.
                    commonNavigator.showInfoUi(activity, L10n.localize("ok"), L10n.localize("error"), L10n.localize("stream_there_are_no_active_streams"))
                }
                .defaultIfEmpty(false)
    }

    companion object {
        /**
         * Passed as the last argument to openVideoStream to mark where the stream was opened from.
         */
        private val ANALYTICS_PARAM_RANDOM = "recapStreamRandom"
    }

}
