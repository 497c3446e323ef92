package com.lannetia.audio.player.domain

/**
 * The sound effects of the user session: short sounds loaded once under a key the caller picks and
 * played by that key.
 */
interface IAudioRepository {
    /**
     * The key, not resId, names the sound; priority goes to the pool's load.
     */
    fun putToSoundPool(soundId: Int, resId: Int, priority: Int)

    fun playFromSoundPool(soundId: Int, volumeLevel: Float, priority: Int, isLoop: Boolean, speed: Float)

    fun setMuteSoundPool(isMute: Boolean)
}
