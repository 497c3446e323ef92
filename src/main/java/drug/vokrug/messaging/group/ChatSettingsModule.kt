/*
 * Bindings for the chat settings subcomponent: the participant item layout as an Int, and the
 * fragment's arguments, or an empty Bundle when none were set.
 */
package drug.vokrug.messaging.group

import android.os.Bundle
import dagger.Module
import dagger.Provides
import drug.vokrug.messaging.R

@Module
internal class ChatSettingsModule {

    @Provides
    fun getLayoutId(): Int = R.layout.chat_participant_list_item

    @Provides
    fun getFragmentBundle(fragment: ChatSettingsFragment) = fragment.arguments ?: Bundle()

}
