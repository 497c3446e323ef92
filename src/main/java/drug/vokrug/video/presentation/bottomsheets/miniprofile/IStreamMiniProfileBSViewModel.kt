/*
 * Contract for the mini-profile sheet's view model: the view pushes intents through sendIntent,
 * intentsFlow exposes a stream of intents to observers, and composable code reads the view state
 * as Compose State.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileBSIntents
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileBSViewState
import io.reactivex.Flowable

interface IStreamMiniProfileBSViewModel {
    val intentsFlow: Flowable<StreamMiniProfileBSIntents>
    fun sendIntent(intent: StreamMiniProfileBSIntents)

    @Composable
    fun getViewState(): State<StreamMiniProfileBSViewState>
}
