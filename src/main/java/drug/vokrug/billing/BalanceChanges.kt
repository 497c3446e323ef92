/*
 * Records one balance change: its currency, the amount added, its cause and the resulting Balance.
 */
package drug.vokrug.billing

import drug.vokrug.currency.DvCurrency

data class BalanceChanges(
    val currency: DvCurrency,
    val increment: Long = 0L,
    val type: BalanceChangesType,
    val balance: Balance
) {
    enum class BalanceChangesType(val code: Long) {
        PURCHASE(1L),
        BONUS(2L),
        REWARDED(3L);

        companion object {
            /**
             * Maps a numeric code back to its type and throws IllegalArgumentException for any
             * code other than 1, 2 or 3.
             */
            @JvmStatic
            fun parseLong(code: Long): BalanceChangesType = values().firstOrNull { it.code == code }
                    ?: throw IllegalArgumentException()
        }
    }
}
