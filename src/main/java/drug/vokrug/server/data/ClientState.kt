/*
 * Persists connection state in private shared preferences: a semicolon-joined list of server
 * addresses and a support-connection flag. destroy wipes every stored key.
 */
package drug.vokrug.server.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.ralvilin.net.transport.ISocketAddress
import com.ralvilin.net.transport.impl.SocketAddress
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable

@NetworkScope
class ClientState(context: Context) : IDestroyable {

    private val PREFS_NAME = "CoreStatePrefs"
    private val ADDRESS_LIST = "addresses"
    private val SERVER_TIME_SHIFT = "serverTimeShift"
    private val SUPPORT_CONNECTION = "supportConnection"

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var addresses: Array<ISocketAddress>?
        get() {
            // With no saved key, the empty string splits into one empty part, which is dropped
            // here. The result is then an empty array, never null.
            val list = prefs.getString(ADDRESS_LIST, "")!!.split(";").dropLastWhile(String::isEmpty)
            return list.map(SocketAddress::valueOf).toTypedArray()
        }
        set(value) {
            // Removing the key makes hasSavedAddresses false, whereas an empty array stores an
            // empty string and keeps it true.
            if (value == null) {
                prefs.edit().remove(ADDRESS_LIST).apply()
            } else {
                prefs.edit().putString(ADDRESS_LIST, value.joinToString(";")).apply()
            }
        }

    var supportConnection: Boolean
        get() = prefs.getBoolean(SUPPORT_CONNECTION, false)
        @SuppressLint("ApplySharedPref")
        set(support) {
            // Written synchronously with commit, unlike the other writes, which use apply.
            prefs.edit().putBoolean(SUPPORT_CONNECTION, support).commit()
        }

    fun hasSavedAddresses(): Boolean {
        return prefs.contains(ADDRESS_LIST)
    }

    override fun destroy() {
        prefs.edit().clear().apply()
    }
}
