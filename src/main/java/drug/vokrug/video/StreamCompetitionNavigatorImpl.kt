/*
 * Navigates to the stream competition screens. openCompetition starts the competition activity
 * with the stat source in its extras. showStreamCompetitionRules reads the rules state on the IO
 * scheduler and handles the first value on the UI thread. That value either opens the ordinary
 * stream rules or opens the competition rules URL from config. The returned Completable completes
 * after this navigation, or with no action if nothing is emitted.
 */
package drug.vokrug.video

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.link.openExternalLink
import drug.vokrug.video.data.VideoStreamCompetitionConfig
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.video.domain.RulesState
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator

class StreamCompetitionNavigatorImpl(
    private val streamNavigator: IVideoStreamNavigator,
    private val configUseCases: IConfigUseCases,
    private val competitionUseCases: IVideoStreamCompetitionUseCases
): IStreamCompetitionNavigator {
    override fun openCompetition(activity: FragmentActivity, statSource: String) {
        val intent = Intent(activity, VideoStreamCompetitionActivity::class.java)
        intent.putExtras(Bundle().apply {
            putString("stat_source", statSource)
        })
        activity.startActivity(intent)
    }

    override fun showStreamCompetitionRules(activity: FragmentActivity) =
        IOScheduler.subscribeOnIO(competitionUseCases.getRulesState())
            .observeOn(UIScheduler.uiThread())
            .firstElement()
            .doOnSuccess { showCompetitionRules(it, activity) }
            .ignoreElement()

    private fun showCompetitionRules(state: RulesState, activity: FragmentActivity) {
        when (state) {
            RulesState.DefaultStreams -> streamNavigator.showStreamRules(activity)
            RulesState.CompetitionRules -> showCompetitionFullRules(activity)
        }
    }

    private fun showCompetitionFullRules(activity: FragmentActivity) {
        // If getJson gives null, no link is opened.
        configUseCases.getJson(Config.VIDEO_STREAM_COMPETITION, VideoStreamCompetitionConfig::class.java)?.let {
            openExternalLink(activity, it.competitionRulesUrl)
        }
    }
}
