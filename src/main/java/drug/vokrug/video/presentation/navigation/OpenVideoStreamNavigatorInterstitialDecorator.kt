/*
 * Wraps another IOpenVideoStreamNavigator so that opening a stream can first go through the
 * interstitial ad flow for the stream-start place. When that flow is entered, the base navigator
 * is called only from the callback handed to tryShowInterstitial. Whether and when the stream then
 * opens depends on that navigator invoking the callback.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialState
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator

class OpenVideoStreamNavigatorInterstitialDecorator(
    private val interstitialNavigator: IInterstitialNavigator,
    private val baseNavigator: IOpenVideoStreamNavigator,
    private val useCases: IInterstitialAdsUseCases
) : IOpenVideoStreamNavigator {

    override fun openVideoStream(activity: FragmentActivity, streamId: Long, previewUrl: String?, statSource: String) {
        val place = InterstitialPlace.ON_START_STREAM
        val state = useCases.getShowAdState(place)
        // Only when the use cases report NeedShowInterstitial is the ad flow entered; any other
        // state opens the stream directly, with no ad.
        if (state is InterstitialState.NeedShowInterstitial) {
            interstitialNavigator.tryShowInterstitial(place, activity) {
                baseNavigator.openVideoStream(activity, streamId, previewUrl, statSource)
            }
        } else {
            baseNavigator.openVideoStream(activity, streamId, previewUrl, statSource)
        }
    }

    override fun openVideoStreamWithUser(activity: FragmentActivity, streamId: Long, streamerId: Long, statSource: String) {
        // Unlike openVideoStream, no ad state is checked here; the decision is left entirely to
        // tryShowInterstitial and its callback.
        interstitialNavigator.tryShowInterstitial(InterstitialPlace.ON_START_STREAM, activity) {
            baseNavigator.openVideoStreamWithUser(activity, streamId, streamerId, statSource)
        }
    }
}
