/*
 * Validates an ad impression's raw JSON and deserializes it into a ParsingResult. The checks run
 * in this order: missing or blank data, then JSON that is not an object, then missing declared
 * keys. After that, a network entry that cannot be parsed is dropped, Gson builds the result, and
 * extra keys are flagged.
 */
package com.lannetia.ads.domain.impressions

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.yandex.mobile.ads.common.ImpressionData

class ImpressionDataParsingUseCase {

    private val gson = Gson()

    fun parseData(data: ImpressionData?): ParsingResult {
        val raw = data?.rawData ?: return ParsingResult.Error(ParsingResult.ErrorType.NoData)
        if (raw.isBlank()) return ParsingResult.Error(ParsingResult.ErrorType.NoData)

        val json = runCatching { JsonParser.parseString(raw) }.getOrNull()
                ?: return ParsingResult.Error(ParsingResult.ErrorType.InvalidJson)

        if (!json.isJsonObject) {
            return ParsingResult.Error(ParsingResult.ErrorType.InvalidJson)
        }

        // Required keys are the class's declared field names, found by reflection, so network must
        // be present as a key even though it is nullable.
        val impressionFields = ImpressionParsedData::class.java.declaredFields.map { field ->
            field.name
        }

        val jsonObj = json.asJsonObject

        val missingFields = impressionFields.filter {
            jsonObj.has(it) == false
        }

        if (missingFields.isNotEmpty()) {
            return ParsingResult.Error(ParsingResult.ErrorType.MissingField)
        }

        val networkJson = jsonObj[ImpressionParsedData::network.name]

        // True only when the network object holds every declared network key plus at least one
        // more.
        val hasNewNetworkFields = if (networkJson.isJsonObject) {
            val networkFields = networkJson.asJsonObject.keySet()
            val networkClassFields = ImpressionParsedNetworkData::class.java.declaredFields.map { field ->
                field.name
            }

            networkFields.containsAll(networkClassFields) &&
                    networkFields.size > networkClassFields.size
        } else {
            false
        }

        // A network value that is not an object also fails here, so its entry is removed and the
        // top-level parse yields a null network.
        runCatching {
            gson.fromJson(networkJson.asJsonObject, ImpressionParsedNetworkData::class.java)
        }.onFailure {
            //удаляем данные сети, если их не удалось распарсить
            jsonObj.remove(ImpressionParsedData::network.name)
        }

        val result = runCatching {
            gson.fromJson(jsonObj, ImpressionParsedData::class.java)
        }.getOrNull() ?: return ParsingResult.Error(ParsingResult.ErrorType.MissingField)

        // Counted after any network removal: nine declared keys plus one extra key, with network
        // dropped, gives nine keys, so hasNewFields stays false.
        val obtainedFieldsCount = jsonObj.size()
        val classFieldsCount = ImpressionParsedData::class.java.declaredFields.size

        return ParsingResult.Success(
            data = result,
            hasNewFields = obtainedFieldsCount > classFieldsCount,
            hasNewNetworkFields = hasNewNetworkFields
        )
    }
}
