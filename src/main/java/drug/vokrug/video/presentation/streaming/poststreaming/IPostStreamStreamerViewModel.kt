/*
 * Contract for the streamer's post-stream screen view model: a Flowable of view states and the
 * rule list to render, plus the screen's user actions.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.app.Activity
import android.graphics.Bitmap

import androidx.fragment.app.FragmentManager

import io.reactivex.Flowable

interface IPostStreamStreamerViewModel {
    fun getViewStatesFlow(): Flowable<PostStreamStreamerViewState>
    fun getStreamRules(): List<StreamRuleItemView.Rule>

    fun openProfile(activity: Activity, userId: Long, statSource: String)
    /**
     * autoTriggered defaults to false, so only callers that opt in mark the sheet as shown
     * automatically.
     */
    fun showTopFansMessagingBs(fm: FragmentManager, autoTriggered: Boolean = false)
    fun blurImage(bitmap: Bitmap?): Bitmap?
    fun showFansBottomSheet()
}
