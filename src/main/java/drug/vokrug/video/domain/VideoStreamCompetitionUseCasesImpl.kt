/*
 * Turns the competition config and the repository's competition state into observable streams for
 * the UI. Each config emission either yields Disabled, if the competition is switched off, or
 * subscribes to the repository's state flow. Each repository state is checked against the server
 * time and, while it is active, a Disabled state is scheduled for its end date. The rules screen
 * state is read from a flag in the same config. Destroying this object also destroys the
 * repository.
 */
package drug.vokrug.video.domain

import drug.vokrug.L10n
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.video.data.VideoStreamCompetitionConfig
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@UserScope
class VideoStreamCompetitionUseCasesImpl(
    private val dateTimeUseCases: IDateTimeUseCases,
    private val configUseCases: IConfigUseCases,
    private val repository: IVideoStreamCompetitionRepository
) : IVideoStreamCompetitionUseCases, IDestroyable {

    /**
     * The getter calls getJsonFlow again on every access, so each public method builds its own
     * config flow.
     */
    private val configFlow: Flowable<VideoStreamCompetitionConfig>
        get() = configUseCases.getJsonFlow(Config.VIDEO_STREAM_COMPETITION, VideoStreamCompetitionConfig::class.java)

    /**
     * Because this uses switchMap, a new config cancels the previous state flow, including any
     * pending end-of-competition timer.
     */
    override fun getCompetitionStateFlow(): Flowable<CompetitionState> =
        configFlow
            .switchMap(this::getStateFlow)

    override fun getCompetitionRules(): Flowable<List<String>> =
        Flowable.just(
            listOf(
                L10n.localize("competition_participation_rule_1"),
                L10n.localize("competition_participation_rule_2"),
                L10n.localize("competition_participation_rule_3")
            )
        )

    override fun getRulesState(): Flowable<RulesState> =
        configFlow
            .map(this::rulesStateFor)

    /**
     * When the config is enabled, switchMap makes each new repository state replace the previous
     * one and drop its timer.
     */
    fun getStateFlow(config: VideoStreamCompetitionConfig): Flowable<CompetitionState> {
        if (!config.enabled) {
            return Flowable.just(CompetitionState.Disabled)
        }

        return repository.getVideoStreamCompetitionStateFlow()
            .switchMap(this::stateFlowForState)
    }

    private fun stateFlowForState(state: CompetitionState): Flowable<CompetitionState> {
        // Data states outside the inclusive start to end window, and all other state types, are
        // treated as Disabled.
        val receivedState = if (state.isCompetitionActive()) state else CompetitionState.Disabled
        var result: Flowable<CompetitionState> = Flowable.just(receivedState)

        if (receivedState is CompetitionState.CompetitionStateData) {
            val timeLeft = receivedState.getTimeLeft()
            // For example, with end 500 and server time 300, the data state is emitted, then
            // Disabled follows 200 ms later; at time 500 only the data state is emitted.
            if (timeLeft <= 0) return result

            // Emit Disabled once the competition end date is reached
            result = result.concatWith(
                Maybe.timer(timeLeft, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .map<CompetitionState> { CompetitionState.Disabled }
            )
        }
        return result
    }

    /**
     * A negative remaining time is clamped to 0.
     */
    private fun CompetitionState.CompetitionStateData.getTimeLeft() = (endDate - dateTimeUseCases.getServerTime()).let {
        return@let if (it > 0) it else 0L
    }

    private fun CompetitionState.isCompetitionActive(): Boolean {
        if (this is CompetitionState.CompetitionStateData) {
            val currentTime = dateTimeUseCases.getServerTime()
            return currentTime in startDate..endDate
        }
        return false
    }

    private fun rulesStateFor(config: VideoStreamCompetitionConfig): RulesState =
        if (config.showDefaultStreamRules) RulesState.DefaultStreams else RulesState.CompetitionRules

    override fun destroy() {
        repository.destroy()
    }
}
