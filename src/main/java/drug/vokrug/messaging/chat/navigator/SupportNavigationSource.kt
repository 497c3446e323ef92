/*
 * Describes where a support request came from. Each source pairs a statistics label with the
 * chat-open source that is used when support opens as a chat. Fixed screens are singletons; deep
 * links carry their own label.
 */
package drug.vokrug.messaging.chat.navigator

import drug.vokrug.messaging.ClientState
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.stats.UnifyStatistics

sealed class SupportNavigationSource(
    @UnifyStatistics.ClientOpenSupportSource open val supportSource: String,
    val openChatSource: OpenChatSource
){
    object MainMenu : SupportNavigationSource("main_menu", OpenChatSource.SupportSources.MainScreen)
    object Auth : SupportNavigationSource("AuthScreen", OpenChatSource.SupportSources.Auth)
    object ChatSupport : SupportNavigationSource("system_user_chat", OpenChatSource.SupportSources.ChatWriteToSupport)
    object BusinessLock : SupportNavigationSource("BizLockScreen", OpenChatSource.SupportSources.BusinessLock)
    /**
     * The chat source depends on isPush: DeepLink("x", true) gets Push(OPENED), and DeepLink("x",
     * false) gets Deeplink(OPENED). Both keep "x" as the statistics label.
     */
    data class DeepLink(
        override val supportSource: String,
        val isPush: Boolean
    ) : SupportNavigationSource(
        supportSource,
        if (isPush) OpenChatSource.Push(ClientState.OPENED) else OpenChatSource.Deeplink(ClientState.OPENED)
    )
}
