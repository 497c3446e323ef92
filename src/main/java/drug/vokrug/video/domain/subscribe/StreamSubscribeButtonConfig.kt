/*
 * Holds the subscribe button settings: expanded durations, the watch time and message thresholds,
 * and which triggers are enabled.
 */
package drug.vokrug.video.domain.subscribe

import drug.vokrug.config.IJsonConfig

data class StreamSubscribeButtonConfig(
    val startExpandedStateDurationMs: Long = 5000L,
    val triggerExpandedStateDurationMs: Long = 5000L,
    val watchStreamDurationMs: Long = 180000L,
    val messagesSentCount: Int = 5,
    val enabledTriggers: List<StreamSubscribeButtonExpandTrigger> = StreamSubscribeButtonExpandTrigger.values().toList(),
) : IJsonConfig {

    /**
     * Always accepts, so zero or negative values pass unchanged.
     */
    override fun validate(): Boolean = true
}
