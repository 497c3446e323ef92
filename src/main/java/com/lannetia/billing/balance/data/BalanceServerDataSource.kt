/*
 * Maps raw server argument arrays into Balance and BalanceChanges objects: code 53 is used both to
 * listen for and to request the balance, and code 363 carries batches of changes.
 */
package com.lannetia.billing.balance.data

import com.ralvilin.util.ICollection
import drug.vokrug.ServerDataUtils
import drug.vokrug.billing.Balance
import drug.vokrug.billing.BalanceChanges
import drug.vokrug.currency.DvCurrency
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Flowable
import io.reactivex.Maybe

class BalanceServerDataSource(
    private val serverDataSource: IServerDataSource
) {
    fun listenBalance(): Flowable<Balance> = serverDataSource.listen(53)
        .map {
            // A missing or non-array first argument yields a Balance built from an empty array.
            Balance(((it.getOrNull(0) as? Array<*>) as Array<Long>?) ?: emptyArray())
        }

    fun listenBalanceChanges(): Flowable<List<BalanceChanges>> = serverDataSource.listen(363)
        .map { args ->
            val changes = ((args.getOrNull(0) as? Array<*>) as Array<ICollection>?) ?: emptyArray()
            val iterators = changes.map { collection -> collection.iterator() }
            // A single Balance from the second argument is attached to every change in the batch.
            val balance = Balance(((args.getOrNull(1) as? Array<*>) as Array<Long>?) ?: emptyArray())
            val result = ArrayList<BalanceChanges>()

            for (iterator in iterators) {
                // Reads the collection's next element, falling back to an empty array.
                val data = ((ServerDataUtils.optionalNext(iterator, arrayOf<Long>()) as? Array<*>) as Array<Long>?)
                    ?: emptyArray()

                val currency = data.getOrNull(0)?.let { code -> DvCurrency.parseLong(code) } ?: DvCurrency.UNKNOWN
                // Entries whose currency resolves to UNKNOWN, including an empty data array, are
                // skipped.
                if (currency === DvCurrency.UNKNOWN) continue

                // Count defaults to 0 and type to PURCHASE when the array is shorter, e.g. [code,
                // 5] gives count 5 with PURCHASE.
                val count = data.getOrNull(1) ?: 0L
                val type = data.getOrNull(2)?.let { code -> BalanceChanges.BalanceChangesType.parseLong(code) }
                    ?: BalanceChanges.BalanceChangesType.PURCHASE

                // Values are unboxed and the type rendered, though both results go unused
                data.forEach { value -> value.toLong() }
                type.toString()

                result.add(BalanceChanges(currency, count, type, balance))
            }
            result
        }

    fun requestBalance(): Maybe<Balance> = serverDataSource.request(53, emptyArray())
        .map {
            Balance(((it.getOrNull(0) as? Array<*>) as Array<Long>?) ?: emptyArray())
        }
}
