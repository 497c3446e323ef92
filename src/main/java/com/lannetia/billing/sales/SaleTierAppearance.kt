/*
 * Lists the display variants for a sale tier, each with a numeric code that parseTiers matches
 * against server values.
 */
package com.lannetia.billing.sales

enum class SaleTierAppearance(val code: Long) {
    PRICE_AMOUNT(0),
    PRICE_AMOUNT_OLD_PRICE(1),
    PRICE_AMOUNT_OLD_AMOUNT(2),
    PRICE_AMOUNT_BENEFIT(3),
    PRICE_AMOUNT_COMBO(4),
    PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS(5),
    PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT(6),
    PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT(7),
    PRICE_AMOUNT_CASINO_CHIPS(8)
}
