/*
 * Sealed root type, so subclasses exist only in this module.
 */
package drug.vokrug.activity.vip.presentation

sealed class VipNavigationCommand
