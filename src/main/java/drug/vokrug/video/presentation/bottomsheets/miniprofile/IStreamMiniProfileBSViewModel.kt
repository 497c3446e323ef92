package drug.vokrug.video.presentation.bottomsheets.miniprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileBSIntents
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileBSViewState
import yl.h

interface IStreamMiniProfileBSViewModel {
    val intentsFlow: h<StreamMiniProfileBSIntents>
    fun sendIntent(intent: StreamMiniProfileBSIntents)

    @Composable
    fun getViewState(): State<StreamMiniProfileBSViewState>
}
