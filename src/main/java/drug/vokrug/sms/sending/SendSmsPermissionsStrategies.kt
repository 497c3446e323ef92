/*
 * Supplies the permissions strategy; each call builds a new MarketSendSmsPermissionsStrategyImpl.
 */
package drug.vokrug.sms.sending

internal object SendSmsPermissionsStrategies {
    fun getStrategy(): ISendSmsPermissionsStrategy = MarketSendSmsPermissionsStrategyImpl()
}
