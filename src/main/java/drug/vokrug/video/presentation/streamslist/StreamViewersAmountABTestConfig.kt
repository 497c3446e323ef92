/*
 * Holds an A/B test switch and the default viewer-amount group settings.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.config.ABTestConfig

class StreamViewersAmountABTestConfig(
    val enabled: Boolean,
    val default: StreamViewersAmountConfig = StreamViewersAmountConfig()
) : ABTestConfig<StreamViewersAmountConfig>()
