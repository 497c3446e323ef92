/*
 * Turns a user's post notifications on or off by changing option bits and records each change as a
 * statistics event. The public toggles read bit 2 first, so a call that finds the state already as
 * requested does nothing. The private helpers change a fixed set of bits on the local UserInfo,
 * then send the whole resulting bitmask to the server. Stat keys join a shared prefix, the
 * caller's source string and an enabled or disabled postfix.
 */
package drug.vokrug.usernotifications.domain

import drug.vokrug.objects.business.UserInfo
import drug.vokrug.stats.Statistics
import drug.vokrug.system.command.SetUserBitmaskCommand

class UserPostsNotificationsUseCases {

  companion object {
    private const val statPrefix = "user.subscription"
    private const val statKeyEnabledPostfix = "enableLoadData"
    private const val statKeyDisabledPostfix = "disableLoadData."
    private const val successPostfix = "success"
    private const val requestPostfix = "request"
  }

  private fun enableNotifications(user: UserInfo) {
    // Enabling sets more bits than disabling clears, so bits 1 and 32 are left as they are when
    // notifications are turned off.
    listOf(1L, 2L, 8L, 4L, 32L)
        .forEach(user::enableOption)
    // The command carries the full bitmask after the local change, so it has to come after the
    // option updates.
    SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
  }

  private fun disableNotifications(user: UserInfo) {
    listOf(2L, 8L, 4L)
        .forEach(user::disableOption)
    SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
  }

  private fun getStatKey(statSource: String, enabled: Boolean) = buildString {
    // There is no separator between the parts: source "feed" gives
    // "user.subscriptionfeedenableLoadData".
    append(statPrefix).append(statSource).append(if (enabled) statKeyEnabledPostfix else statKeyDisabledPostfix)
  }

  private fun getDisabledStatKeyRequest(statSource: String, success: Boolean) = buildString {
    // The disabled postfix already ends with a dot, so source "feed" yields
    // "user.subscriptionfeeddisableLoadData.success" or "...request".
    append(getStatKey(statSource, false)).append(if (success) successPostfix else requestPostfix)
  }

  fun getNotificationsEnabled(user: UserInfo) = user.isOptionEnabled(2L)

  fun toggleNotificationsOn(user: UserInfo, statSource: String) {
    if (getNotificationsEnabled(user)) return

    enableNotifications(user)
    Statistics.userAction(getStatKey(statSource, true))
  }

  fun toggleNotificationsOff(user: UserInfo, statSource: String) {
    if (!getNotificationsEnabled(user)) return

    disableNotifications(user)
    // A single disable reports both the success key and the request key.
    Statistics.userAction(getDisabledStatKeyRequest(statSource, true))
    Statistics.userAction(getDisabledStatKeyRequest(statSource, false))
  }
}
