/*
 * Holds one pending destination string and hands it out as an Intent whose data is that string
 * parsed as a URI, or null when none is set.
 */
package drug.vokrug.activity.material.main

import android.content.Intent
import android.net.Uri
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable

@NetworkScope
class StackHolder : IDestroyable {
    var destination: String? = null

    fun clear() {
        destination = null
    }

    override fun destroy() {}

    val intent: Intent?
        get() {
            val destination = destination
            return if (destination != null) Intent().setData(Uri.parse(destination)) else null
        }
}
