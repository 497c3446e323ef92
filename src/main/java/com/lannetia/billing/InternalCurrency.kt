/*
 * In-app currencies, each with a fixed numeric code.
 */
package com.lannetia.billing

enum class InternalCurrency(
    val code: Long
) {
    COINS(1),
    DIAMONDS(2),
    CASINO_CHIPS(6);

    companion object {
        @JvmStatic
        fun parseLong(code: Long): InternalCurrency {
            return values().find { it.code == code } ?: throw IllegalArgumentException()
        }
    }
}
