/*
 * Group settings with one flag, off by default, for displaying stream viewer amounts.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.config.GroupConfig

data class StreamViewersAmountConfig(
    val displayAmount: Boolean = false
) : GroupConfig()
