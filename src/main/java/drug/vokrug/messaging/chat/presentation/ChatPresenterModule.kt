/*
 * Dagger providers that read ChatFragment's arguments. A missing bundle counts as empty.
 */
package drug.vokrug.messaging.chat.presentation

import android.os.Bundle
import android.os.Parcelable

import dagger.Provides

import drug.vokrug.UIScheduler
import drug.vokrug.messaging.ChatPeer

import io.reactivex.Scheduler

@dagger.Module
class ChatPresenterModule {
    @Provides
    fun peer(chatFragment: ChatFragment): ChatPeer {
        val args = chatFragment.arguments ?: Bundle()
        return if (args.containsKey(ChatFragment.BUNDLE_USER_ID)) {
            ChatPeer(
                    ChatPeer.Type.USER,
                    args.getLong(ChatFragment.BUNDLE_USER_ID))
        } else {
            // Otherwise the parcelable peer is required: without it, the cast of null throws.
            args.getParcelable<Parcelable>(ChatFragment.BUNDLE_CHAT_PEER) as ChatPeer
        }
    }

    @Provides
    fun source(chatFragment: ChatFragment): String {
        val args = chatFragment.arguments ?: Bundle()
        // Defaults to an empty string when no source was passed.
        return args.getString(ChatFragment.BUNDLE_SOURCE, "")
    }

    @Provides
    fun viewSubsScheduler(): Scheduler {
        return UIScheduler.uiThread()
    }

    @Provides
    fun fragmentBundle(chatFragment: ChatFragment): Bundle {
        return chatFragment.arguments ?: Bundle()
    }
}
