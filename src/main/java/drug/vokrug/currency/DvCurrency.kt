/*
 * Maps numeric currency codes, billing currencies and statistics labels onto one another through
 * the DvCurrency enum.
 */
package drug.vokrug.currency

import com.lannetia.billing.InternalCurrency

enum class DvCurrency(val code: Long) {
    UNKNOWN(-1),
    COIN_BONUS(0),
    COIN_PURCHASED(1),
    DIAMOND(2),
    WITHDRAWAL(3),
    FREEZE_WITHDRAWAL(4),
    CASINO_CHIPS(6);

    companion object {
        @JvmStatic
        fun parseLong(code: Long): DvCurrency {
            // This is a linear search over the values, so a code with no entry, such as 5, yields
            // UNKNOWN rather than null.
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}

fun InternalCurrency.toDvCurrency(): DvCurrency {
    // COINS maps to purchased coins, not bonus coins.
    return when (this) {
        InternalCurrency.COINS -> DvCurrency.COIN_PURCHASED
        InternalCurrency.DIAMONDS -> DvCurrency.DIAMOND
        InternalCurrency.CASINO_CHIPS -> DvCurrency.CASINO_CHIPS
    }
}

/**
 * Codes 0 and 1 share "coins"; CASINO_CHIPS (6), FREEZE_WITHDRAWAL (4) and UNKNOWN (-1) all fall
 * to "unknown".
 */
fun Long.toStatCurrencyType(): String {
    return when (this) {
        DvCurrency.COIN_PURCHASED.code, DvCurrency.COIN_BONUS.code -> "coins"
        DvCurrency.DIAMOND.code -> "diamonds"
        DvCurrency.WITHDRAWAL.code -> "withdrawal"
        else -> "unknown"
    }
}
