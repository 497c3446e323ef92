/*
 * Turns one chat audio message's playback state and the device's low-volume flag into an
 * AudioViewState for the message's view, and forwards load, seek, pause and play requests to
 * MediaMessagesUseCases. getAudioState picks an icon and a click action for each playback state,
 * then formats progress, two time labels and an info line. Each click action it builds calls back
 * into playAudio or pauseAudio here.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.L10n
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.AudioMessageState
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases
import drug.vokrug.uikit.R
import io.reactivex.Flowable
import io.reactivex.Scheduler

class AudioMessagesPresenter(private val peer: ChatPeer,
                             private val viewSubsScheduler: Scheduler,
                             private val mediaMessagesUseCases: MediaMessagesUseCases) {

    /**
     * Assigned from outside after construction; the mapping in getAudioState reads it, so an
     * emission before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var chatPresenter: ChatPresenter

    /**
     * combineLatest emits only after both sources have emitted once, then again whenever either
     * changes; results are delivered on viewSubsScheduler.
     */
    fun getAudioState(message: AudioMessage): Flowable<AudioViewState> =
            Flowable.combineLatest(mediaMessagesUseCases.getAudioState(message),
                    mediaMessagesUseCases.getAudioVolumeLow(),
                    ::Pair)
                    .map { (state, lowVolume) ->
                        val (iconId, action) = when (state.state) {
                            // This when has no else branch, so every AudioMessageState.State value
                            // needs a case. While downloading there is no icon and the action does
                            // nothing.
                            AudioMessageState.State.TYPE_DOWNLOAD_PROCESS -> null to { /* nothing to do */ }
                            // After a failed download the reload action plays from position 0.
                            AudioMessageState.State.TYPE_DOWNLOAD_FAILED -> R.drawable.ic_audio_reload to {
                                playAudio(message, 0)
                            }
                            AudioMessageState.State.TYPE_PLAYING_WHILE_DOWNLOADING -> R.drawable.ic_audio_pause to {
                                pauseAudio(message)
                            }
                            AudioMessageState.State.TYPE_PLAYING -> R.drawable.ic_audio_pause to {
                                pauseAudio(message)
                            }
                            // A paused message resumes from its stored playingPosition.
                            AudioMessageState.State.TYPE_PAUSED -> R.drawable.ic_audio_play to {
                                playAudio(message, state.playingPosition)
                            }
                        }
                        // Percent already played, e.g. position 30000 of duration 120000 gives 25;
                        // a zero duration shows 100 instead of dividing by zero.
                        val progress = if (state.duration == 0L) 100 else (state.playingPosition * 100 / state.duration.toInt())
                        // Labels the remaining time, duration minus position, while
                        // currentPositionText shows the time already played.
                        val totalDurationText = chatPresenter.getDurationTime(state.duration - state.playingPosition)
                        val currentPositionText = chatPresenter.getDurationTime(state.playingPosition.toLong())
                        // A failed download outranks the low-volume hint; otherwise the line is
                        // empty.
                        val infoText = when {
                            state.state == AudioMessageState.State.TYPE_DOWNLOAD_FAILED -> L10n.localize("audio_download_failed")
                            lowVolume -> L10n.localize("audio_check_volume")
                            else -> ""
                        }
                        val showLoader = state.state == AudioMessageState.State.TYPE_DOWNLOAD_PROCESS
                        AudioViewState(
                                actionIcon = iconId,
                                action = action,
                                progress = progress,
                                totalDurationText = totalDurationText,
                                currentPositionText = currentPositionText,
                                infoText = infoText,
                                showLoader = showLoader
                        )
                    }
                    .observeOn(viewSubsScheduler)


    fun loadAudio(message: AudioMessage) {
        mediaMessagesUseCases.loadAudio(message)
    }

    fun onStop() {
        mediaMessagesUseCases.pauseAudio()
    }

    fun seekAudio(message: AudioMessage, progress: Int) {
        mediaMessagesUseCases.seekAudio(message, progress)
    }

    private fun pauseAudio(message: AudioMessage) {
        mediaMessagesUseCases.pauseAudio(message)
    }

    private fun playAudio(message: AudioMessage, playingPosition: Int) {
        mediaMessagesUseCases.playAudio(peer, message, playingPosition)
    }
}
