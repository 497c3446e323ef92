/*
 * Backs the donation encouragement sheet by delegating to injected collaborators. Nickname text
 * goes to the rich-text builder in smiley mode. Opening a stream goes to the video stream
 * navigator, tagged with the donation-encouragement stat source.
 */
package drug.vokrug.video.presentation.goals.info

import android.text.SpannableString

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import drug.vokrug.IRichTextInteractor
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase

class StreamingGoalDonationEncouragementViewModel(
    private val openVideoStreamNavigator: IOpenVideoStreamNavigator,
    private val richTextInteractor: IRichTextInteractor,
    ) : ViewModel(), IStreamingGoalDonationEncouragementViewModel {

    override fun parseNickSmiles(nick: String): SpannableString =
        richTextInteractor.build(nick, IRichTextInteractor.BuildType.SMILES)

    override fun openStream(activity: FragmentActivity, streamId: Long, userId: Long) {
        openVideoStreamNavigator.openVideoStreamWithUser(activity,
            streamId,
            userId,
            IStreamingGoalStatsUseCase.StatSource.DONATION_ENCOURAGEMENT_BS.source)
    }
}
