/*
 * Shared billing constants: a currency code and two config ordering values.
 */
package drug.vokrug.billing.domain

const val CURRENCY_COINS = "coins"
const val YOOKASSA_CONFIG_ORDER = 0
const val QIWI_CONFIG_ORDER = 1
