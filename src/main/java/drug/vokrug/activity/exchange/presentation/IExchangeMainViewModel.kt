/*
 * Contract giving the main exchange screen only its withdrawal title.
 */
package drug.vokrug.activity.exchange.presentation

interface IExchangeMainViewModel {
    val withdrawalTitle: String
}
