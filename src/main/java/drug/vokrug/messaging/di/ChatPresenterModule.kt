/*
 * Derives ChatFragment dependencies from the fragment: context, activity, arguments, chat peer and
 * source, plus fixed stat sources and the UI scheduler. Each provider reads the arguments at call
 * time, so the arguments must be set before injection.
 */
package drug.vokrug.messaging.di

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource
import dagger.Module
import dagger.Provides
import drug.vokrug.UIScheduler
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.presentation.ChatFragment
import io.reactivex.Scheduler

@Module
class ChatPresenterModule {

    @Provides
    fun provideContext(fragment: ChatFragment): Context = fragment.requireContext()

    @Provides
    fun getActivity(chatFragment: ChatFragment): FragmentActivity = chatFragment.requireActivity()

    @Provides
    fun fragmentBundle(chatFragment: ChatFragment): Bundle = chatFragment.arguments ?: Bundle()

    /**
     * BUNDLE_USER_ID wins: with id 42 the result is a USER peer with id 42; otherwise a parcelled
     * BUNDLE_CHAT_PEER is used, and missing arguments or a missing peer fall back to a CHAT peer
     * with id 0.
     */
    @Provides
    fun peer(chatFragment: ChatFragment): ChatPeer = chatFragment.arguments?.let {
        when {
            it.containsKey("BUNDLE_USER_ID") -> ChatPeer(ChatPeer.Type.USER, it.getLong("BUNDLE_USER_ID"))
            else -> it.getParcelable<ChatPeer>("BUNDLE_CHAT_PEER") ?: ChatPeer(ChatPeer.Type.CHAT, 0L)
        }
    } ?: ChatPeer(ChatPeer.Type.CHAT, 0L)

    @Provides
    fun provideInterstitialStatSource(): YandexInterstitialSource = YandexInterstitialSource.CHAT

    @Provides
    fun provideMessageToTopNavigatorStatSource(): String = "chat"

    /**
     * A missing key and missing arguments both yield an empty string.
     */
    @Provides
    fun source(chatFragment: ChatFragment): String = chatFragment.arguments?.getString("BUNDLE_SOURCE", "")
        ?: ""

    @Provides
    fun viewSubsScheduler(): Scheduler = UIScheduler.uiThread()
}
