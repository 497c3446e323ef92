/*
 * Supplies the fragment's arguments, or a new empty Bundle when none are set.
 */
package drug.vokrug.messaging.group

import android.os.Bundle

internal class GroupChatMainPresenterModule {
    fun getBundle(fragment: GroupChatMainFragment): Bundle = fragment.arguments ?: Bundle()
}
