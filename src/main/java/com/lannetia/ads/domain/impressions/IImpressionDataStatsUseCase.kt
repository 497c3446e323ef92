/*
 * Contract for reporting an ad impression's data to statistics, tagged with a source and a type.
 */
package com.lannetia.ads.domain.impressions

import com.yandex.mobile.ads.common.ImpressionData
import drug.vokrug.stats.UnifyStatistics

interface IImpressionDataStatsUseCase {
    fun sendILRDStat(data: ImpressionData?, @UnifyStatistics.Source source: String, type: String)
}
