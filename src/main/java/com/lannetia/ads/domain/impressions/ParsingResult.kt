/*
 * Outcome of impression parsing: either parsed data with flags for unexpected extra keys, or an
 * error whose statType string is sent to statistics.
 */
package com.lannetia.ads.domain.impressions

sealed class ParsingResult {

    data class Error(
        val errorType: ErrorType
    ) : ParsingResult()

    data class Success(
        val data: ImpressionParsedData,
        val hasNewFields: Boolean,
        val hasNewNetworkFields: Boolean
    ) : ParsingResult()

    enum class ErrorType (val statType: String) {
        NoData("no_data"),
        InvalidJson("json_format"),
        MissingField("missing_field")
    }
}
