package com.lannetia.audio.player.data

import android.media.AudioAttributes
import android.media.SoundPool
import com.lannetia.audio.player.domain.IAudioRepository
import drug.vokrug.annotations.UserScope
import drug.vokrug.uikit.IResourcesProvider

/**
 * Keeps the sound effects in one SoundPool. A sound put again under the same key replaces the
 * earlier one. While muted, the playing effects are silenced and new ones play silently; unmuting
 * gives the still playing ones back their own volume.
 */
@UserScope
class AudioRepositoryImpl(
    private val resourceProvider: IResourcesProvider
) : IAudioRepository {

    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(MAX_STREAMS)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    // key chosen by the caller -> sample id of the loaded sound
    private val samples = HashMap<Int, Int>()

    // stream id -> the volume it was asked to play at; only the last MAX_STREAMS can still play
    private val streams = LinkedHashMap<Int, Float>()

    private var isMute = false

    @Synchronized
    override fun putToSoundPool(soundId: Int, resId: Int, priority: Int) {
        val sampleId = soundPool.load(resourceProvider.getContext(), resId, priority)
        // put returns the sample the key held before; it is unloaded so the pool keeps no sound
        // that no key can reach.
        samples.put(soundId, sampleId)?.let { soundPool.unload(it) }
    }

    @Synchronized
    override fun playFromSoundPool(soundId: Int, volumeLevel: Float, priority: Int, isLoop: Boolean, speed: Float) {
        val sampleId = samples[soundId] ?: return
        val volume = if (isMute) 0f else volumeLevel
        // Loop -1 repeats until stopped and 0 plays once. While muted, the stream starts at volume
        // 0, but the requested level is stored below so unmuting restores it.
        val streamId = soundPool.play(sampleId, volume, volume, priority, if (isLoop) -1 else 0, speed)
        // Stream id 0 means the pool played nothing, for example because the sample is still
        // loading; it is not tracked.
        if (streamId == 0) return
        streams[streamId] = volumeLevel
        // LinkedHashMap keeps insertion order, so the first key is the oldest stream. With
        // MAX_STREAMS = 4, the fifth play drops the first entry.
        if (streams.size > MAX_STREAMS) {
            streams.remove(streams.keys.first())
        }
    }

    @Synchronized
    override fun setMuteSoundPool(isMute: Boolean) {
        this.isMute = isMute
        for ((streamId, volumeLevel) in streams) {
            val volume = if (isMute) 0f else volumeLevel
            soundPool.setVolume(streamId, volume, volume)
        }
    }

    private companion object {
        const val MAX_STREAMS = 4
    }
}
