/*
 * A thin layer that keeps no state of its own: each call either passes its arguments unchanged to
 * the repository or player, or reads a single AudioManager value. Muting, sample keys and the
 * stream limit all live in the repository.
 */
package com.lannetia.audio.player.domain

import android.content.Context
import android.media.AudioManager
import drug.vokrug.audio.IAudioUseCases
import drug.vokrug.messaging.IAudioMessages
import drug.vokrug.system.component.audio.player.IAudioPlayer
import drug.vokrug.uikit.IResourcesProvider
import io.reactivex.processors.BehaviorProcessor
import java.io.File

/**
 * Sound effects go to the repository's pool, volume levels are read from the system's
 * AudioManager, and files are played by the audio player.
 */
class AudioUseCasesImpl(
    private val audioRepository: IAudioRepository,
    private val resourcesProvider: IResourcesProvider,
    private val audioPlayer: IAudioPlayer
) : IAudioUseCases {

    /**
     * Looked up through the context on every access rather than cached, so each volume query makes
     * its own getSystemService call.
     */
    private val audioManager: AudioManager
        get() = resourcesProvider.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun setMuteSoundPool(isMute: Boolean) {
        audioRepository.setMuteSoundPool(isMute)
    }

    override fun putToSoundPool(soundId: Int, resId: Int, priority: Int) {
        audioRepository.putToSoundPool(soundId, resId, priority)
    }

    override fun playFromSoundPool(soundId: Int, volumeLevel: Float, priority: Int, isLoop: Boolean, speed: Float) {
        audioRepository.playFromSoundPool(soundId, volumeLevel, priority, isLoop, speed)
    }

    override fun getMaxAudioVolumeLevel(streamType: Int): Float =
        audioManager.getStreamMaxVolume(streamType).toFloat()

    override fun getCurrentAudioVolumeLevel(streamType: Int): Float =
        audioManager.getStreamVolume(streamType).toFloat()

    /**
     * 0 when the stream has no volume range.
     */
    override fun getCurrentAudioVolumeLevelAsPercentage(streamType: Int): Int {
        val max = getMaxAudioVolumeLevel(streamType)
        if (max <= 0f) return 0
        // Example: current 7 of max 15 gives 7 * 100 / 15 = 46.67, which rounds to 47.
        return Math.round(getCurrentAudioVolumeLevel(streamType) * 100f / max)
    }

    @Suppress("UNCHECKED_CAST")
    override fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<*>) {
        // The cast is unchecked, so the caller must pass a processor that carries
        // IAudioMessages.AudioEvent items.
        audioPlayer.playFile(file, fromPosition, onComplete, observer as BehaviorProcessor<IAudioMessages.AudioEvent>)
    }
}
