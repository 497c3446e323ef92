/*
 * Requests settings from the server by sub-id. On reply it walks parallel arrays of sub-ids and
 * string values and routes each pair to shared preferences, pinned chats, push token checks,
 * moderator status or sales chips. Sub-ids without a dedicated branch are written as boolean
 * preferences only when PreferencesFragment maps a key to them. The command is marked anonymous.
 */
package drug.vokrug.system.command

import android.content.Context
import android.os.SystemClock
import androidx.preference.PreferenceManager
import com.lannetia.push.domain.PushServiceProvider
import drug.vokrug.R
import drug.vokrug.activity.settings.PreferencesFragment
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.server.data.Command
import drug.vokrug.system.push.PushUseCase

class GetSettingsCommand(subIds: Array<Int>?, private val context: Context) : Command(81, Components.getCommandQueueComponent()) {

    private val moderation = Components.getModerationComponent()

    init {
        addParam(subIds)
        // Construction blocks the calling thread for the delay taken from Config.
        SystemClock.sleep(Config.MODERATION_DELAY_GET_SETTINGS.getLong())
    }

    public override fun parseAnswer(cid: Long, data: Array<Any>) {
        val subIds: Array<Long> = data[0] as Array<Long>
        val values = data[1] as Array<String>
        // Values are read at the same index as sub-ids, so values must be at least as long as
        // subIds.
        val length: Int = subIds.size
        val manager = PreferenceManager.getDefaultSharedPreferences(context)
        // These two flags are written on every reply, before the loop, regardless of the received
        // values.
        manager.edit()
            .putBoolean(context.getString(R.string.preference_search_privacy_fake), true)
            .putBoolean(context.getString(R.string.preference_message_privacy_fake), false)
            .apply()
        for (i in 0 until length) {
            val subId = subIds[i]
            val value = values[i]
            when (subId.toInt()) {
                111 -> if ("1" == value) moderation!!.makeModerator()
                39 -> {
                    val chatPeers = ArrayList<ChatPeer>()
                    val chatIds = value.split(",").toTypedArray()
                    for (chatId in chatIds) {
                        // Blank entries are skipped, and non-numeric ones are logged and dropped,
                        // so "5, ,x,7" pins chats 5 and 7.
                        if (chatId.trim { it <= ' ' } != "") {
                            try {
                                chatPeers.add(ChatPeer(ChatPeer.Type.CHAT, java.lang.Long.parseLong(chatId)))
                            } catch (e: NumberFormatException) {
                                CrashCollector.logException(e)
                            }
                        }
                    }
                    Components.getConversationUseCases()?.setupPinnedChats(chatPeers)
                }
                38 -> {
                    manager.edit().putString(context.getString(R.string.qiwi_card_token), value).apply()
                }
                43 -> PushUseCase.compareTokens(context, PushServiceProvider.HSM, value)
                42 -> PushUseCase.compareTokens(context, PushServiceProvider.GCM, value)
                44 -> PushUseCase.compareTokens(context, PushServiceProvider.FCM, value)
                355 -> {
                    Components.getISalesUseCases()?.setBonusCasinoChips(value);
                }
                352 -> {
                    manager.edit().putBoolean(context.getString(R.string.vip_visibility), "0" == value).apply()
                }
                // These sub-ids are consumed without effect, which keeps them out of the generic
                // boolean branch.
                16, 17, 18, 19, 20, 21, 22, 27, 31, 32, 35, 36, 151, 154 -> {
                }
                else -> {
                    // A value of "1" stores true and anything else stores false, under the
                    // preference key mapped to this sub-id.
                    val map = PreferencesFragment.getPrefsToSettings(context)
                    if (map.containsValue(subId.toInt())) {
                        manager.edit().putBoolean(map.getKey(subId.toInt()), "1" == value).apply()
                    }
                }
            }
        }
    }

    override fun isAnonymous(): Boolean {
        return true
    }
}
