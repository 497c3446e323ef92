/*
 * Describes one onboarding tip: its text, optional alternate text, timing in milliseconds and a
 * tooltip flag.
 */
package drug.vokrug.video.data

data class StreamOnboardingTipItemConfig(
    val description: String,
    val title: String?,
    val alterDescription: String?,
    val alterTitle: String?,
    val delayInMillis: Long,
    val durationInMillis: Long = 10_000L,
    val isToolTip: Boolean,
)
