package drug.vokrug.video.presentation.streaming.poststreaming

import android.app.Activity
import android.graphics.Bitmap

import androidx.fragment.app.FragmentManager

import io.reactivex.Flowable

interface IPostStreamStreamerViewModel {
    /**
     * Emitted values are nullable, so collectors must handle null.
     */
    val viewStatesFlow: Flowable<PostStreamStreamerViewState?>
    val streamRules: List<StreamRuleItemView.Rule>

    fun openProfile(activity: Activity, userId: Long, statSource: String)
    /**
     * autoTriggered defaults to false.
     */
    fun showTopFansMessagingBs(fm: FragmentManager, autoTriggered: Boolean = false)
    fun blurImage(bitmap: Bitmap?): Bitmap?
    fun showFansBottomSheet()
}
