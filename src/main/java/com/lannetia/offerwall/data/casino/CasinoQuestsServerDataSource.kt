/*
 * Fetches casino quests from the server and turns the raw reply into typed objects. The reply is
 * split into a time value and an array of raw quests. Each raw quest is read as three arrays in a
 * row, of longs, booleans and strings, and these map by position onto CasinoQuest fields. Any
 * error, from the request itself or from a failed cast while parsing, becomes a failed Result
 * rather than an error signal, so subscribers only ever receive success or failure values.
 */
package com.lannetia.offerwall.data.casino

import com.ralvilin.util.ICollection
import drug.vokrug.ServerDataUtils
import drug.vokrug.component6
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe

class CasinoQuestsServerDataSource(
    private val serverDataSource: IServerDataSource
) {
    /**
     * Requests the casino quests from the server (request code 364).
     * Errors are returned as a failed [Result].
     */
    fun requestCasinoQuests(): Maybe<Result<CasinoQuestsAnswer>> {
        return serverDataSource.request(364)
            .map { rawData ->
                val (
                    timeUntilUpdate,
                    rawCasinoQuests
                ) = rawData

                val casinoQuests = parseCasinoQuests(
                    rawCasinoQuests as Array<*>
                )

                Result.success(
                    CasinoQuestsAnswer(
                        timeUntilUpdate = timeUntilUpdate as Long,
                        casinoQuests = casinoQuests
                    )
                )
            }
            .onErrorReturn { Result.failure(it) }
    }

    // Each raw quest holds an array of longs, an array of booleans and an array of strings
    private fun parseCasinoQuests(rawCasinoQuests: Array<*>): List<CasinoQuest> {
        val casinoQuests = mutableListOf<CasinoQuest>()

        for (rawCasinoQuest in rawCasinoQuests) {
            // The three next() calls must stay in this order to match the layout of longs, then
            // booleans, then strings.
            val iterator = (rawCasinoQuest as ICollection).iterator()
            val (questId, currentProgress, requiredToComplete, rewardCoins, casinoPicId, casinoGameId) = ServerDataUtils.asLongArray(
                iterator.next()
            )
            val (questDone, rewardClaimed) = ServerDataUtils.asBooleanArray(
                iterator.next()
            )
            val (questTitle, questDescription) = ServerDataUtils.asStringArray(
                iterator.next()
            )

            casinoQuests.add(
                CasinoQuest(
                    questId = questId,
                    currentProgress = currentProgress,
                    requiredToComplete = requiredToComplete,
                    rewardCoins = rewardCoins,
                    casinoPicId = casinoPicId,
                    casinoGameId = casinoGameId,
                    questDone = questDone,
                    rewardClaimed = rewardClaimed,
                    title = questTitle,
                    target = questDescription
                )
            )
        }

        return casinoQuests
    }
}
