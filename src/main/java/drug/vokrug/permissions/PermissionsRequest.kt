/*
 * A batch of permissions to ask for, with the rationale caption and text to show.
 */
package drug.vokrug.permissions

data class PermissionsRequest(val permissions: List<String>, val rationaleCaption: String, val rationaleText: CharSequence)
