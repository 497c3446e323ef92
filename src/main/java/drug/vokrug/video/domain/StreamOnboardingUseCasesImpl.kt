/*
 * Builds the stream of onboarding tips currently visible to the user, and stores per-user flags
 * for which tips were already shown. The tip list from config is combined with the moderation
 * flag; the moderators tip is dropped when moderation is off, and tips already marked in prefs are
 * dropped. Each remaining tip gets a show timer and a hide timer. A scan folds those timed events
 * into the list of visible tips.
 */
package drug.vokrug.video.domain

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.StreamOnboardingConfig
import drug.vokrug.video.data.StreamOnboardingTipItemConfig
import java.util.concurrent.TimeUnit

class StreamOnboardingUseCasesImpl(
    private val configUseCases: IConfigUseCases,
    private val prefUseCases: IPrefsUseCases,
    private val userUseCases: IUserUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
) : IStreamOnboardingUseCases {

    /**
     * Example: user id 42 and key "abc" give "StreamOnboarding_42_abc", so each flag is kept per
     * user and per tip.
     */
    private fun getPrefix(descriptionKey: String): String {
        return ONBOARDING_PREFS_TAG + "_" + userUseCases.getCurrentUserId() + "_" + descriptionKey
    }

    /**
     * Returns false when nothing is stored yet, so a tip that was never marked counts as not
     * shown.
     */
    override fun checkIsShown(descriptionKey: String): Boolean {
        return prefUseCases.get(getPrefix(descriptionKey), false)
    }

    override fun markAsShow(descriptionKey: String) {
        prefUseCases.put(getPrefix(descriptionKey), true)
    }

    override fun getTipsFlow(): io.reactivex.Flowable<List<StreamOnboardingTipItemConfig>> =
        io.reactivex.Flowable
            .combineLatest(
                configUseCases
                    .getJsonFlow(Config.STREAM_ONBOARDING, StreamOnboardingConfig::class.java)
                    .map(StreamOnboardingConfig::tips),
                moderatorsUseCases.getUserModerationEnabledFlow(),
                { tips: List<StreamOnboardingTipItemConfig>, moderationEnabled: Boolean ->
                    tips to moderationEnabled
                }
            )
            .subscribeOnIO()
            .map { (tips, moderationEnabled) ->
                if(!moderationEnabled) {
                    // When moderation is off, the moderators tip is matched by its exact
                    // description and removed.
                    tips.filter { it.description != "stream_onboarding_tooltip_viewers_counter_moderators_description" }
                } else {
                    tips
                }
            }
            .filterList {
                // This is checked only when a list passes through, so markAsShow affects later
                // emissions and does not stop timers that are already running.
                !checkIsShown(it.description)
            }
            .flatMap({ tipsList ->
                io.reactivex.Flowable
                    .fromIterable(tipsList)
                    .flatMap({ tipItem ->
                        val showFlowable =
                            io.reactivex.Flowable
                                .timer(tipItem.delayInMillis, TimeUnit.MILLISECONDS)
                                .map { tipItem to true }
                        // Both timers start together, so the hide time is delay plus duration. For
                        // example, delay 1000 and duration 3000 show the tip at 1 s and hide it at
                        // 4 s.
                        val hideFlowable =
                            io.reactivex.Flowable
                                .timer(tipItem.durationInMillis + tipItem.delayInMillis, TimeUnit.MILLISECONDS)
                                .map { tipItem to false }
                        io.reactivex.Flowable.merge(showFlowable, hideFlowable)
                    }, false, io.reactivex.Flowable.bufferSize(), io.reactivex.Flowable.bufferSize())
            }, false, io.reactivex.Flowable.bufferSize(), io.reactivex.Flowable.bufferSize())
            .scan(listOf<StreamOnboardingTipItemConfig>()) { tipsBuffer: List<StreamOnboardingTipItemConfig>, (tipItem, isShow) ->
                when {
                    // Using flatMap, a new config or moderation emission adds another set of
                    // timers without cancelling the old ones. This check keeps a tip from being
                    // added twice.
                    isShow && tipsBuffer.contains(tipItem).not() -> {
                        tipsBuffer + tipItem
                    }
                    // A hide event for a tip that is not in the buffer changes nothing.
                    !isShow && tipsBuffer.contains(tipItem) -> {
                        tipsBuffer - tipItem
                    }
                    else -> tipsBuffer
                }
            }

    companion object {
        const val ONBOARDING_PREFS_TAG = "StreamOnboarding"
    }
}
