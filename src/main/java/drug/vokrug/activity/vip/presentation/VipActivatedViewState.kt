/*
 * Holds the background colour and the user shown on activation.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.user.User

data class VipActivatedViewState(val colorBg: Int, val user: User)
