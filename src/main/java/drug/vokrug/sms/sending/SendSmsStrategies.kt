/*
 * Supplies the SMS sending strategy, creating a new MarketSendSmsStrategyImpl per call.
 */
package drug.vokrug.sms.sending

internal object SendSmsStrategies {
    fun getStrategy(): ISendSmsStrategy = MarketSendSmsStrategyImpl()
}
