/*
 * Per-group offerwall settings: an enable flag, showing on exit, and the notice delay.
 */
package com.lannetia.offerwall.domain.ironsource

import drug.vokrug.config.GroupConfig

class OfferwallGroupConfig(
    val enabled: Boolean = false,
    val showOnExit: Boolean = false,
    // one day
    val noticeDelaySec: Long = 86400L
): GroupConfig()
