/*
 * Lists the three exchange kinds, each with a fixed numeric id.
 */
package drug.vokrug.activity.exchange.presentation

enum class ExchangeType(val id: Int) {
    DIAMONDS(0),
    COINS(1),
    WITHDRAWAL(2)
}
