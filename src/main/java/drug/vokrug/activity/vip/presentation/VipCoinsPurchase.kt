/*
 * Navigation command carrying an id and statSource for a coins purchase.
 */
package drug.vokrug.activity.vip.presentation

data class VipCoinsPurchase(val id: String, val statSource: String) : VipNavigationCommand()
