/*
 * Pairs a value with a vipScore; equality and hashing use both fields.
 */
package drug.vokrug.utils.payments.cfg

data class VipScoreToPriceInfo(val value: Long, val vipScore: Long)
