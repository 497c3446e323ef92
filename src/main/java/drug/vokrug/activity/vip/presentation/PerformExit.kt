/*
 * Navigation command with no data, emitted to leave the screen.
 */
package drug.vokrug.activity.vip.presentation

object PerformExit : VipNavigationCommand()
