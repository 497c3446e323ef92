/*
 * Turns a user's stream notifications on or off through option bit 32, following the same pattern
 * as post notifications: check the current state, change the local bits, send the full bitmask,
 * then record a stat. Turning on also sets bit 1. If the local preference named by
 * push_user_streams is explicitly false, turning on also sets it to true and sends setting code 36
 * to the server. Turning off clears only bit 32 and leaves that preference untouched.
 */
package drug.vokrug.usernotifications.domain

import android.content.Context

import androidx.preference.PreferenceManager

import drug.vokrug.R
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.stats.Statistics
import drug.vokrug.system.command.SendSettingToServerCommand
import drug.vokrug.system.command.SetUserBitmaskCommand

class UserStreamsNotificationsUseCases {
  companion object {
    private const val statPrefix = "user.subscription"
    private const val statKeyEnabledPostfix = "enableLoadData"
    private const val statKeyDisabledPostfix = "disableLoadData."
    private const val successPostfix = "success"
    private const val requestPostfix = "request"
  }

  private fun disableNotifications(user: UserInfo) {
    listOf(32L).forEach(user::disableOption)
    SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
  }

  private fun enableNotifications(user: UserInfo) {
    // Bit 1 is set together with 32, but disabling clears only 32, so bit 1 stays set after
    // streams are turned off.
    listOf(32L, 1L).forEach(user::enableOption)
    SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
  }

  private fun getStatKey(statSource: String, enabled: Boolean) = buildString {
    append(statPrefix).append(statSource).append(if (enabled) statKeyEnabledPostfix else statKeyDisabledPostfix)
  }

  private fun getDisabledStatKeyRequest(statSource: String, success: Boolean) = buildString {
    append(getStatKey(statSource, false)).append(if (success) successPostfix else requestPostfix)
  }

  fun getNotificationsEnabled(user: UserInfo) = user.isOptionEnabled(32L)

  fun toggleNotificationsOn(user: UserInfo, statSource: String, context: Context) {
    val alreadyEnabled = getNotificationsEnabled(user)
    if (alreadyEnabled) return

    enableNotifications(user)
    Statistics.userAction(getStatKey(statSource, true))
    // This runs after the bitmask send and the stat event. The Context is needed only to reach the
    // preferences and resource strings.
    applySettingToServer(R.string.push_user_streams, 36, context)
  }

  fun toggleNotificationsOff(user: UserInfo, statSource: String) {
    val alreadyDisabled = !getNotificationsEnabled(user)
    if (alreadyDisabled) return

    disableNotifications(user)
    Statistics.userAction(getDisabledStatKeyRequest(statSource, true))
    Statistics.userAction(getDisabledStatKeyRequest(statSource, false))
  }

  private fun applySettingToServer(prefKeyId: Int, commandCode: Int, context: Context) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    // Because the default is true, a missing preference counts as already on and nothing is
    // written or sent. Only a stored false triggers the update.
    if (!preferences.getBoolean(context.getString(prefKeyId), true)) {
      // apply() saves in the background, and the server command is sent without waiting for the
      // write.
      preferences.edit().putBoolean(context.getString(prefKeyId), true).apply()
      SendSettingToServerCommand(commandCode, true).send()
    }
  }
}
