/*
 * Pairs a permission name with whether it was granted.
 */
package drug.vokrug.permissions

data class PermissionResult(val permission: String, val granted: Boolean)
