package drug.vokrug.audio

import io.reactivex.processors.BehaviorProcessor
import java.io.File

/**
 * soundId is a key the caller picks: putToSoundPool binds it to a resource and priority, and
 * playFromSoundPool plays by that key, not by the resource id. Raw volume levels are returned as
 * Float. The percentage variant returns an Int from 0 to 100 for the same stream type.
 */
interface IAudioUseCases {

    /**
     * Выставляет текущим звуковым эффектам (SoundPool) состояние "mute"
     * @param isMute новое состояние звуковых эффектов
     */
    fun setMuteSoundPool(isMute: Boolean)

    /**
     * Положить звуковой эффект в пул звуковых эффектов
     *
     * @param soundId ключ звукового эффекта
     * @param resId id звукового эффекта в ресурсах
     * @param priority приоритет звукового эффекта
     */
    fun putToSoundPool(soundId: Int, resId: Int, priority: Int)

    /**
     * Проиграть звуковой эффект по заданному идентификатору
     *
     * @param soundId идентификатор звукового эффекта
     * @param volumeLevel уровень громкости звукового эффекта
     * @param priority приоритет звукового эффекта
     * @param isLoop зацикливать ли воспроизведение
     * @param speed скорость воспроизведения
     */
    fun playFromSoundPool(soundId: Int, volumeLevel: Float, priority: Int, isLoop: Boolean, speed: Float)

    /**
     * Возвращает максимальный уровень громкости звукового наложения
     *
     * @param streamType тип звукового наложения
     * @return максимальный уровень громкости звукового наложения
     */
    fun getMaxAudioVolumeLevel(streamType: Int): Float

    /**
     * Возвращает текущий уровень громкости звукового наложения
     *
     * @param streamType тип звукового наложения
     * @return текущий уровень громкости звукового наложения
     */
    fun getCurrentAudioVolumeLevel(streamType: Int): Float

    /**
     * Возвращает текущий уровень громкости звукового наложения (0 ~ 100)
     *
     * @param streamType тип звукового наложения
     * @return текущий уровень громкости звукового наложения
     */
    fun getCurrentAudioVolumeLevelAsPercentage(streamType: Int): Int

    /**
     * Проиграть аудиофайл начиная с заданной позиции
     *
     * @param file аудиофайл
     * @param fromPosition позиция начала воспроизведения
     * @param onComplete вызывается по окончании воспроизведения
     * @param observer наблюдатель за воспроизведением
     */
    fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<*>)
}
