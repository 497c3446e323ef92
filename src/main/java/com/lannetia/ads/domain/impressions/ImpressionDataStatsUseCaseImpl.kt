/*
 * Sends impression data to statistics. Parsing is delegated to ImpressionDataParsingUseCase;
 * errors become a deduplicated error event and successes become a data event. Any exception raised
 * while parsing or reporting is passed to CrashCollector instead of propagating.
 */
package com.lannetia.ads.domain.impressions

import com.yandex.mobile.ads.common.ImpressionData
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.stats.UnifyStatistics

@UserScope
class ImpressionDataStatsUseCaseImpl(
    private val dataParsingUseCase: ImpressionDataParsingUseCase
) : IImpressionDataStatsUseCase {

    /**
     * Holds the error type, source and type combinations already reported by this user-scoped
     * instance, so repeats of a combination are skipped.
     */
    private val sentErrorStatSet = mutableSetOf<String>()

    private fun sendErrorStat(error: ParsingResult.Error, @UnifyStatistics.Source source: String, type: String) {
        val errorType = error.errorType.statType
        val key = "$errorType $source $type"
        if (sentErrorStatSet.contains(key)) return

        UnifyStatistics.clientAdImpressionError(
            errorType,
            source,
            type
        )

        sentErrorStatSet.add(key)
    }

    private fun sendStat(success: ParsingResult.Success, @UnifyStatistics.Source source: String, type: String) {
        // Unlike parse errors, new fields are reported on every impression, and the data event is
        // still sent afterwards.
        if (success.hasNewFields) {
            UnifyStatistics.clientAdImpressionError("new_fields", source, type)
        }

        UnifyStatistics.clientAdImpressionData(
            success.data.adType,
            success.data.ad_unit_id,
            success.data.blockId,
            success.data.currency,
            success.data.network?.ad_unit_id.orEmpty(),
            success.data.precision,
            success.data.requestId,
            success.data.revenue.toString(),
            success.data.revenueUSD.toString(),
            success.data.network?.adapter.orEmpty(),
            success.data.network?.name.orEmpty(),
            source,
            type
        )
    }

    override fun sendILRDStat(data: ImpressionData?, @UnifyStatistics.Source source: String, type: String) {
        runCatching {
            when (val result = dataParsingUseCase.parseData(data)) {
                is ParsingResult.Error -> sendErrorStat(result, source, type)
                is ParsingResult.Success -> sendStat(result, source, type)
            }
        }.onFailure {
            CrashCollector.logException(it)
        }
    }
}
