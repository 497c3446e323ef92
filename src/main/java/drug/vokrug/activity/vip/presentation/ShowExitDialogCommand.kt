/*
 * Navigation command with no data, asking for the exit dialog.
 */
package drug.vokrug.activity.vip.presentation

object ShowExitDialogCommand : VipNavigationCommand()
