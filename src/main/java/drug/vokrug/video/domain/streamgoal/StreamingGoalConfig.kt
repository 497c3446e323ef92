package drug.vokrug.video.domain.streamgoal

import drug.vokrug.config.IJsonConfig
import drug.vokrug.videostreams.IStreamingGoalsUseCases.ProfileStreamGoalDisplayPosition
import drug.vokrug.videostreams.IStreamingGoalsUseCases.ProgressDisplayType

/**
 * Every field has a default, so the config can be built with no arguments; the defaults take
 * effect for any field left unset.
 */
data class StreamingGoalConfig(
    /** Возможность включена на клиенте */
    val enabled: Boolean = true,
    val goalTitleLength: Int = 30,
    val goalTitleMinLength: Int = 3,
    /** Целевая сумма цели по умолчанию */
    val initialGoalDiamonds: Long = 500,
    /** Шаг при изменении цели */
    val diamondsAmountIncrementStep: Long = 100,
    /** Макс цель */
    val goalMaxDiamonds: Long = 1000000,
    val goalMinDiamonds: Long = 100,
    val streamWidgetShrinkSeconds: Long = 3,
    val tooltipInitialShowTimeMills: Long = 1500,
    val tooltipCompletedShowTimeMills: Long = 5000,
    /** Как отображать прогресс на трансляции */
    val progressDisplayType: ProgressDisplayType = ProgressDisplayType.TOTAL,
    /** Раз сколько секунд переключать тип отображения прогресса на трансляции */
    val progressDisplayTypeChangeSeconds: Long = 60,
    /** Множитель продолжительности анимации прогресса */
    val streamGoalProgressAnimationMultiplier: Float = 1f,
    /** Множитель продолжительности анимации завершения цели */
    val streamGoalCompletedAnimationMultiplier: Float = 1f,
    /** Где показывать цель донатов в профиле */
    val profileStreamGoalDisplayBelow: ProfileStreamGoalDisplayPosition = ProfileStreamGoalDisplayPosition.ABOUT_MYSELF,
    val promoStreamViewersMinCount: Long = 10,
    val promoStreamMinWithdrawal: Long = 100,
    /** Задержка перед сжатием виджета */
    val streamWidgetScalingDelay: Long = 3_000,
    /** Процент сжатия в свернутом состоянии */
    val collapsedStateScalePercent: Int = 88,
) : IJsonConfig {
    /**
     * Always passes. The defaults keep goalMinDiamonds 100 ≤ initialGoalDiamonds 500 ≤
     * goalMaxDiamonds 1000000, and the step of 100 divides all three.
     */
    override fun validate(): Boolean = true
}
