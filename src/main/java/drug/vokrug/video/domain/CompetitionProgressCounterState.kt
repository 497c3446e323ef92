package drug.vokrug.video.domain

/**
 * One progress counter; CompetitionStateData holds two of these.
 */
data class CompetitionProgressCounterState(
    val required: Int, // Нужно набрать для участия в конкурсе
    val collected: Int, // Набрал к данному моменту
    val bonus: Int
)
