/*
 * Turns each server data message into a Sale. salesInfo maps every message by reading positional
 * arrays: longs at index 0, strings at 1, SKU codes at 2, tiers at 3, misc longs at 4 and a
 * boolean at 5. Each tier goes through parseTiers, and the tiers are then grouped by purchase
 * service. Missing optional values fall back to defaults. Some indexes are read without a size
 * check, so the server must send them.
 */
package com.lannetia.billing.sales.data

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.SalePopupType
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.SaleTierItem
import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection

import drug.vokrug.ServerDataUtils
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Flowable

@NetworkScope
class SalesDataSource(serverDataSource: IServerDataSource) {

    // 289 is the server data type carrying the sales info
    val salesInfo: Flowable<Sale> = serverDataSource.listen(289)
            .map { data ->
                val longData = ServerDataUtils.getArrayOrNull<Long>(data, 0) ?: emptyArray()

                // The long array must hold at least two values, because indexes 0 and 1 are read
                // directly.
                val purchaseIdNumberData = longData[0]
                val nextSalePurchaseId = longData[1]
                // A missing third value means no scheduled next sale: [5, 7] gives nextSaleTime =
                // Long.MAX_VALUE.
                val nextSaleTime = if(longData.size > 2) longData[2] else Long.MAX_VALUE
                val stringsData = ServerDataUtils.getArrayOrNull<String>(data, 1) ?: emptyArray()
                // The first three strings are required; the fourth and fifth default to empty
                // strings.
                val surpriseReceivedMessage = stringsData[0]
                val surpriseFinishedMessage = stringsData[1]
                val pushReceivedMessage = stringsData[2]
                val toastReceivedMessage = stringsData.getOrNull(3) ?: ""
                val starshipReceivedMessage = stringsData.getOrNull(4) ?: ""


                val skuCodes = ServerDataUtils.getArrayOrNull<String>(data, 2)?.toList()
                        ?: emptyList()
                // Index 3 is cast without a check, so it must be an array whose elements are all
                // CollectionWrapper.
                val tiersData = data[3] as Array<*>
                val items = tiersData.map { parseTiers(it as CollectionWrapper) }
                // Groups the tiers by purchase service, keeping tier order within each list. Keys
                // follow their first appearance. For example, tiers A(GOOGLE), B(other), C(GOOGLE)
                // give GOOGLE→[A, C], then other→[B].
                val items2 = items.associateBy( {it.purchase}, { item -> items.filter { it.purchase == item.purchase}} )
                val miscData = ServerDataUtils.getArrayOrNull<Long>(data, 4) ?: emptyArray()
                // The misc array is read in reverse: index 1 is the sale type and index 0 is the
                // popup type. Both must be present.
                val saleTypeNumberData = miscData[1]
                val popupTypeNumberData = miscData[0]
                // A missing or empty boolean array means the sale is open to all buyers.
                val onlyNewBuyers = (ServerDataUtils.getArrayOrNull<Boolean>(data, 5) ?: emptyArray()).firstOrNull() ?: false

                // An unknown popup code falls back to NO_SHOW.
                val salePopupType = SalePopupType.values().firstOrNull { it.code == popupTypeNumberData }
                        ?: SalePopupType.NO_SHOW

                // The arguments are positional, so their order must match Sale's constructor. The
                // map is copied into a LinkedHashMap to keep the grouping order.
                return@map Sale(
                        surpriseReceivedMessage,
                        surpriseFinishedMessage,
                        purchaseIdNumberData,
                        nextSalePurchaseId,
                        nextSaleTime,
                        pushReceivedMessage,
                        skuCodes,
                        InternalCurrency.parseLong(saleTypeNumberData),
                        LinkedHashMap(items2),
                        salePopupType,
                        onlyNewBuyers,
                        toastReceivedMessage,
                        starshipReceivedMessage
                )
            }

    /**
     * Reads up to three sub-collections in a fixed order: strings, longs, booleans. If the tier is
     * not empty, all three must be present, because next() is called without hasNext checks.
     */
    private fun parseTiers(data: ICollection): SaleTierItem {
        var c = data.iterator()
        // An empty tier becomes an invisible, unselected placeholder with zero counts.
        if(!c.hasNext()) { return SaleTierItem("", "", InAppPurchaseService.GOOGLE, 0, 0, 0, SaleTierAppearance.PRICE_AMOUNT_COMBO, false, false) }

        // Wrapping the element in a one-item array lets getArrayOrNull read it at index 0.
        val stringsInfo = ServerDataUtils.getArrayOrNull<String>(arrayOf(c.next()), 0) ?: emptyArray()
        val i = stringsInfo.iterator()
        val oldPriceSkuCode = if(i.hasNext()) i.next() else ""
        val newPriceSkuCode = if(i.hasNext()) i.next() else ""
        val purchase = if(i.hasNext()) {
            val purchaseCode = i.next()
            // An unknown purchase code falls back to GOOGLE.
            InAppPurchaseService.values().firstOrNull{ it.code == purchaseCode } ?: InAppPurchaseService.GOOGLE
        } else InAppPurchaseService.GOOGLE

        val longsInfo = ServerDataUtils.getArrayOrNull<Long>(arrayOf(c.next()), 0) ?: emptyArray()
        val i2 = longsInfo.iterator()
        // For example, longs [100, 5, 3, 20] give coins 100, diamonds 5, appearance
        // PRICE_AMOUNT_BENEFIT (code 3) and chips 20.
        val coinsCount = if(i2.hasNext()) i2.next() else 0L
        val diamondsCount = if(i2.hasNext()) i2.next() else 0L
        var appearance = SaleTierAppearance.PRICE_AMOUNT_COMBO
        if (i2.hasNext()) {
            val appearanceCode = i2.next()
            appearance = SaleTierAppearance.values().firstOrNull { it.code == appearanceCode } ?: SaleTierAppearance.PRICE_AMOUNT_COMBO
        }
        // The fourth long becomes chipsCount in the result.
        val bonusCasinoChips = if(i2.hasNext()) i2.next() else 0L

        val boolsInfo = ServerDataUtils.getArrayOrNull<Boolean>(arrayOf(c.next()), 0) ?: emptyArray()
        val i3 = boolsInfo.iterator()
        // Missing flags make the tier hidden and unselected.
        val visible = if(i3.hasNext()) i3.next() else false
        val selected = if(i3.hasNext()) i3.next() else false

        return SaleTierItem(oldPriceSkuCode, newPriceSkuCode, purchase, coinsCount, diamondsCount, bonusCasinoChips, appearance, visible, selected)
    }
}
