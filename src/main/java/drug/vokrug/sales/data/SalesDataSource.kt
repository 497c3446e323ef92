/*
 * Turns each message from the server stream opened by listen(289) into a Sale, reading three
 * arrays by fixed position: numbers, strings, then purchase strings.
 */
package drug.vokrug.sales.data

import drug.vokrug.sales.domain.Sale
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Flowable

import javax.inject.Inject

class SalesDataSource @Inject constructor(
    serverDataSource: IServerDataSource
) {
    val salesInfo: Flowable<Sale> = serverDataSource.listen(289)
        .map { input ->
            val followIds = input[0] as Array<Long>
            fun getFollowId(i: Int): Long = followIds[i]

            val ids = input[1] as Array<String>
            fun getId(i: Int): String = ids[i]

            val purchases = input[2] as Array<String>

            // Numbers give finishDate, multiplier and an optional counter; strings give id,
            // appearanceId and deeplink, in that order.
            Sale(
                id = getId(0),
                appearanceId = getId(1),
                finishDate = getFollowId(0),
                multiplier = getFollowId(1),
                counter = if (followIds.size > 2) getFollowId(2) else Long.MAX_VALUE,
                deeplink = getId(2),
                purchases = purchases.toList()
            )
        }
}
