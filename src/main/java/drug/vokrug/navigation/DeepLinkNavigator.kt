/*
 * Routes deep links into the app's screens, taking either a raw link string or an incoming Intent
 * that may carry push, statistics and legacy shortcut extras. The string entry point wraps the
 * link in a VIEW intent and passes it to the intent handler. That handler works out the client
 * state and source, records the last-open data, and sends push statistics. A private dispatcher
 * then switches on the link host and either starts an activity, calls a navigator, or reports a
 * main-activity tab through the onOpen callback. The last reported tab is kept in openedScreen for
 * getLastOpenScreen, and the stream-check and photo-share subscriptions are collected in
 * compositeDisposable.
 */
package drug.vokrug.navigation

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InternalCurrency
import com.lannetia.deeplink.domain.DeeplinkStorageRepository
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.SelectElement
import drug.vokrug.SelectionFilter
import drug.vokrug.UIScheduler
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.billing.BillingFragment
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository
import drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.annotations.UserScope
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.currency.DvCurrency
import drug.vokrug.currency.toDvCurrency
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.deeplink.IDeepLinkUseCases.Source
import drug.vokrug.games.ICasinoLauncher
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.ClientState
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.messaging.chat.navigator.SupportNavigationSource
import drug.vokrug.notifications.AppState
import drug.vokrug.notifications.appState
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.system.EventFactory
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.system.games.presentation.GamesActivity
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.UserVipLevel
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.vip.IVipNavigator
import drug.vokrug.vip.model.VipBenefit
import drug.vokrug.zone.quiz.presentation.ZoneQuizActivity
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Objects

@UserScope
class DeepLinkNavigator(
        private val serverDataSource: IServerDataSource,
        private val deepLinkUseCases: IDeepLinkUseCases,
        private val broadcastUseCases: IBroadcastUseCases,
        private val currentUser: CurrentUserInfo,
        private val vipNavigator: IVipNavigator,
        private val userNavigator: IUserNavigator,
        private val messagingNavigator: IMessagingNavigator,
        private val giftsNavigator: IGiftsNavigator,
        private val supportNavigator: ISupportNavigator,
        private val openStreamNavigator: IOpenVideoStreamNavigator,
        private val streamNavigator: IVideoStreamNavigator,
        private val streamsUseCases: IVideoStreamUseCases,
        private val gamesUseCases: IGamesUseCases,
        private val selectNavigator: ISelectNavigator,
        private val eventDetailsRepository: IEventDetailsRepository,
        private val usersRepository: UsersRepository,
        private val offerwallNavigator: IronSourceOfferwallNavigator,
        private val broadcastNavigator: BroadcastNavigator,
        private val authStorage: AuthStorage,
        private val deeplinkStorageRepository: DeeplinkStorageRepository
) : IDeepLinkNavigator {

    /**
     * Holds the stream-availability and share-photo subscriptions started by the dispatcher, so
     * they are tracked together.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Created by reflection on the first casino or games link and reused after that; both the
     * casino branch and openCasino check and fill this same field.
     */
    private var casinoLauncher: ICasinoLauncher? = null
    /**
     * Last tab reported through onOpen by the intent or legacy path; stays null until such a
     * callback fires and is overwritten by each later one.
     */
    private var openedScreen: IDeepLinkNavigator.Screens? = null

    override fun getLastOpenScreen(): IDeepLinkNavigator.Screens? {
        return openedScreen
    }

    /**
     * A null activity makes this a no-op, and the Boolean result of the intent handler is dropped.
     * When the link names a main-activity tab, the callback restarts MaterialMainActivity with the
     * same URI instead of switching tabs here, so the main activity routes the link again itself.
     */
    override fun handleDeepLink(activity: FragmentActivity?, deepLink: String) {
        val uri = Uri.parse(deepLink)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // The intent built here has no launcher category, so the intent handler always
            // computes ClientState.UNLOADED for links that enter through this method.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        activity?.let { fragmentActivity ->
            handleDeepLink(fragmentActivity, intent) {
                // the screen belongs to the main activity, so route the link there
                val mainIntent = Intent(Intent.ACTION_VIEW, uri, fragmentActivity, MaterialMainActivity::class.java)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                fragmentActivity.startActivity(mainIntent)
            }
        }
    }

    /**
     * Returns true only when the link was routed. onOpen receives the tab to show for screens that
     * the calling activity owns.
     */
    override fun handleDeepLink(activity: FragmentActivity, intent: Intent, onOpen: (IDeepLinkNavigator.Screens) -> Unit): Boolean {
        val isLauncher = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        // An intent without an app-state extra counts as FOREGROUND.
        val appState = intent.appState ?: AppState.FOREGROUND
        // Example: a launcher intent whose app state is BACKGROUND gives HIDDEN; the same state on
        // a non-launcher intent gives UNLOADED, because the launcher test comes first.
        val clientState = when {
            !isLauncher -> ClientState.UNLOADED
            appState == AppState.FOREGROUND -> ClientState.OPENED
            else -> ClientState.HIDDEN
        }

        // legacy

        if (intent.hasExtra(OPERATION_EXTRA_LEGACY)) {
            // Legacy shortcut intents skip the stat key, the source extra and push statistics, and
            // are always recorded as SHORTCUT.
            deepLinkUseCases.lastOpenData = IDeepLinkUseCases.LastOpenData(Source.SHORTCUT, appState)
            return handleLegacy(activity, intent, clientState, onOpen)
        }

        if (intent.hasExtra("drug.vokrug.deeplink.EXTRA_STAT_KEY")) {
            Statistics.userAction("launchSource.${intent.getStringExtra("drug.vokrug.deeplink.EXTRA_STAT_KEY")}")
        }

        // The source extra is an int matched against Source.value; a missing or unknown value
        // falls back to SHORTCUT.
        val sourceOrdinal = intent.getIntExtra("drug.vokrug.deeplink.EXTRA_SOURCE", Source.SHORTCUT.value)
        val source = IDeepLinkUseCases.Source.values().find { it.value == sourceOrdinal } ?: Source.SHORTCUT

        // deeplink

        Log.getStackTraceString(Exception())
        Objects.toString(intent.data)
        // With no data the method returns false before lastOpenData is set, so the previous
        // last-open record stays as it was.
        val uri = intent.data ?: return false

        // The push statistics request is sent only for a non-empty push type; a missing bundle or
        // pushId does not stop it.
        if (intent.hasExtra("drug.vokrug.deeplink.EXTRA_PUSH_TYPE")) {
            val type = intent.getStringExtra("drug.vokrug.deeplink.EXTRA_PUSH_TYPE")
            val bundle = intent.getBundleExtra("drug.vokrug.deeplink.EXTRA_BUNDLE")
            val pushId = bundle?.getString("pushId") ?: ""
            if (!type.isNullOrEmpty()) {
                serverDataSource.systemRequest(arrayOf<Any>(PUSH_STAT_SYSTEM_CODE, type, pushId))
            }
        }
        deepLinkUseCases.lastOpenData = IDeepLinkUseCases.LastOpenData(source, appState)

        // Records each reported tab in openedScreen before passing it to the caller's callback.
        return handleDeepLink(activity, uri, source, clientState) {
            openedScreen = it
            onOpen(it)
            Unit
        }.also { handled ->
            if (handled) {
                // Replaces the link with Uri.EMPTY once handled, so a later pass over this same
                // Intent object no longer sees the original link.
                intent.data = Uri.EMPTY
            }
        }
    }

    /**
     * Returns false for a foreign scheme or an unknown host, and true for every known host. It
     * does this even when the branch opens nothing (for example a profile link without a photo uri
     * or user id) or when its work finishes later in an async callback.
     */
    private fun handleDeepLink(activity: FragmentActivity, uri: Uri, source: IDeepLinkUseCases.Source, clientState: ClientState, onOpen: (IDeepLinkNavigator.Screens) -> Unit): Boolean {
        // The lowercased source enum name is passed on as the statistics source, for example PUSH
        // becomes "push".
        val sourceName = source.name.lowercase(Locale.getDefault())

        if (uri.scheme !in arrayOf(deepLinkUseCases.scheme, deepLinkUseCases.oneLinkScheme)) {
            return false
        }

        val activeDeeplink = when {
            // A bare link with no host and no query parameters is replaced by the stored active
            // deeplink when one exists; otherwise the bare link is kept.
            uri.host.isNullOrEmpty() && uri.queryParameterNames.isEmpty() -> deeplinkStorageRepository.getActiveDeeplink() ?: uri
            else -> uri
        }

        // A missing id becomes 0, which the branches below treat as absent. A non-numeric value
        // throws NumberFormatException out of this method.
        val userId = getUserId(activeDeeplink) ?: 0L
        val uniqueId = getUniqueId(activeDeeplink) ?: 0L

        // Chats opened from push or notification sources are tagged as Push; every other source is
        // tagged as Deeplink. Both carry the computed client state.
        val openChatSource = when (source) {
            Source.PUSH, Source.NOTIFICATION -> OpenChatSource.Push(clientState)
            else -> OpenChatSource.Deeplink(clientState)
        }

        when (activeDeeplink.host) {

            deepLinkUseCases.screenPartProfileAdBuying -> {
                ProfileAdActivity.start(activity, currentUser.adText, currentUser.adPhone, currentUser.adTtl, ProfileAdActivity.Screen.PURCHASE)
            }
            deepLinkUseCases.screenPartZoneChoice -> {
                ZoneQuizActivity.start(activity)
            }
            deepLinkUseCases.screenPartVip -> {
                vipNavigator.launchFromInternalAd(activity)
            }
            deepLinkUseCases.screenPartOfferWall -> {
                offerwallNavigator.showOfferwall(activity, "internal_ad")
            }
            deepLinkUseCases.screenPartSelfProfile -> {
                userNavigator.showProfile(activity, currentUser.id, sourceName)
            }
            deepLinkUseCases.screenPartInvite -> {
                InviteActivity.start(false, activity, "internal_ad")
            }
            deepLinkUseCases.screenPartProfile -> {
                // The photo uri takes priority: when both it and a user id are present, the
                // photo-upload flow opens and the user id is ignored.
                val uri = activeDeeplink.getQueryParameter(deepLinkUseCases.paramsUri)
                if (uri != null) {
                    userNavigator.showAndUploadPhotoToAlbum(activity, Uri.parse(uri))
                } else if (userId > 0) {
                    userNavigator.showProfile(activity, userId, sourceName)
                }
            }
            deepLinkUseCases.screenPartChat -> {
                // The group chat id wins over the user id. Example: id=5 and user id=7 opens group
                // chat 5; neither id reports the CHATS tab.
                when {
                    uniqueId > 0 -> messagingNavigator.showGroupChat(activity, ChatPeer(ChatPeer.Type.CHAT, uniqueId), openChatSource, sourceName)
                    userId > 0 -> messagingNavigator.showDialog(activity, userId, openChatSource, sourceName)
                    else -> onOpen(IDeepLinkNavigator.Screens.CHATS)
                }
            }
            deepLinkUseCases.screenPartFriends -> {
                onOpen(IDeepLinkNavigator.Screens.FRIENDS)
            }
            deepLinkUseCases.screenPartGuests -> {
                // This statistic always reports "push", whatever the real source was.
                UnifyStatistics.clientGuestsScreen("opened", "push")
                onOpen(IDeepLinkNavigator.Screens.GUESTS)
            }
            deepLinkUseCases.screenPartNews -> {
                when {
                    // Without an id the events tab opens. Otherwise the event is loaded off the UI
                    // thread and the result is handled on the UI thread, which means the method
                    // has already returned true by then.
                    uniqueId == 0L -> onOpen(IDeepLinkNavigator.Screens.EVENTS)
                    else -> IOScheduler.subscribeOnIO(eventDetailsRepository.getEventById(uniqueId))
                            .observeOn(UIScheduler.uiThread())
                            .subscribeDefault { result ->
                                val event = EventFactory.getEvent(result.getOrNull(), usersRepository)
                                // Only an event that builds as a ContentPostEvent opens the
                                // details screen; a failed load or any other event type falls back
                                // to the events tab.
                                if (event != null && event is ContentPostEvent) {
                                    EventDetailsActivity.start(activity, uniqueId)
                                } else {
                                    onOpen(IDeepLinkNavigator.Screens.EVENTS)
                                }
                            }
                }
            }
            deepLinkUseCases.screenPartBadges -> {
                BadgesStoreActivity.startForResult(activity, activity, "internal_ad")
            }
            deepLinkUseCases.screenPartWallet -> {
                val inApp = activeDeeplink.getQueryParameter(deepLinkUseCases.walletMethod)
                val lotId = activeDeeplink.getQueryParameter(deepLinkUseCases.walletInternalCurrency)
                // The lot id is parsed as a Long and mapped to an internal currency. A missing or
                // unmapped lot gives COIN_PURCHASED, and a non-numeric lot throws
                // NumberFormatException.
                val internalCurrency = if (lotId == null) {
                    DvCurrency.COIN_PURCHASED
                } else {
                    InternalCurrency.parseLong(lotId.toLong())?.toDvCurrency() ?: DvCurrency.COIN_PURCHASED
                }
                // A blank in-app method uses the shorter showWallet overload; otherwise the method
                // is passed through.
                if (inApp.isNullOrBlank()) {
                    BillingUtils.showWallet(activity, sourceName, internalCurrency)
                } else {
                    BillingUtils.showWallet(activity, inApp, sourceName, internalCurrency, null)
                }
            }
            deepLinkUseCases.screenPartWalletFree -> {
                // Inside BillingActivity the existing billing fragment switches to its offerwall
                // instead of starting a new wallet. If no fragment has that tag, nothing happens
                // and the method still returns true.
                if (activity is BillingActivity) {
                    val fragment = activity.supportFragmentManager.findFragmentByTag("BillingFragment")
                    if (fragment != null) {
                        (fragment as BillingFragment).switchToOfferwall()
                    }
                } else {
                    BillingUtils.showWallet(activity, null, sourceName, DvCurrency.COIN_PURCHASED, "Offerwall")
                }
            }
            deepLinkUseCases.screenPartGifts -> {
                giftsNavigator.showGiftMarket(activity, "internal_ad")
            }
            deepLinkUseCases.screenPartSupport -> {
                supportNavigator.showSupport(activity, SupportNavigationSource.DeepLink(sourceName, source == Source.PUSH))
            }
            deepLinkUseCases.screenPartBroadcast -> {
                // The theme parameter overrides the region parameter only when it is non-empty.
                // Any non-null theme, even an empty one, is still subscribed to. Example: region=a
                // with theme="" subscribes to "" and selects "a".
                var theme = activeDeeplink.getQueryParameter(deepLinkUseCases.paramsRegion)
                val themeAdditional: String? = activeDeeplink.getQueryParameter(deepLinkUseCases.paramsTheme)
                if (!themeAdditional.isNullOrEmpty()) theme = themeAdditional
                if (themeAdditional != null) broadcastUseCases.subscribeToBroadcast(themeAdditional, true, true)
                if (theme != null) broadcastUseCases.setSelectedBroadcastPref(theme)
                val noticeReplyId = activeDeeplink.getQueryParameter(deepLinkUseCases.paramsNoticeReplyId)
                // A non-numeric reply id throws NumberFormatException before the BROADCASTS tab is
                // reported.
                if (noticeReplyId != null) broadcastUseCases.setNoticeReplyPref(noticeReplyId.toLong())
                onOpen(IDeepLinkNavigator.Screens.BROADCASTS)
            }
            deepLinkUseCases.screenPartSelfBroadcast -> {
                onOpen(IDeepLinkNavigator.Screens.SELF_BROADCAST)
                // The tab is reported first, and then the broadcast navigator is asked to open
                // SELF_BROADCAST_POSITION.
                broadcastNavigator.needOpenBroadcastPosition(SELF_BROADCAST_POSITION)
            }
            deepLinkUseCases.screenPartSearch -> {
                onOpen(IDeepLinkNavigator.Screens.SEARCH)
            }
            deepLinkUseCases.screenPartStreams -> {
                // Both ids must be non-zero. An available stream opens with that user; an
                // unavailable one opens the user's profile instead.
                if (uniqueId != 0L && userId != 0L) {
                    val disposable = IOScheduler.observeOnIO(streamsUseCases.requestIsStreamAvailableMaybe(uniqueId)).subscribeWithLogError { isAvailable ->
                        if (isAvailable) {
                            openStreamNavigator.openVideoStreamWithUser(activity, uniqueId, userId, sourceName)
                        } else {
                            userNavigator.showProfile(activity, userId, sourceName)
                        }
                    }
                    compositeDisposable.add(disposable)
                } else {
                    onOpen(IDeepLinkNavigator.Screens.VIDEO_STREAMS)
                }
            }
            deepLinkUseCases.screenPartStreamStart -> {
                streamNavigator.showStartStreaming(activity, "streamsList")
            }
            deepLinkUseCases.screenPartCasino -> {
                // In an unavailable region only a toast is shown and true is returned, unlike the
                // games branch below, which also opens GamesActivity.
                if (!gamesUseCases.isGamesAvailable()) {
                    Toast.makeText(activity, L10n.localize("games_unavailable_for_current_region"), Toast.LENGTH_LONG).show()
                    return true
                }
                try {
                    val url = activeDeeplink.getQueryParameter(deepLinkUseCases.paramsUri)
                    if (url != null) {
                        // The launcher class is loaded by name at runtime. A missing class or a
                        // failed cast lands in the catch below, which logs and opens
                        // GamesActivity.
                        if (casinoLauncher == null) {
                            casinoLauncher = Class.forName("drug.vokrug.games.CasinoLauncher").newInstance() as ICasinoLauncher
                        }
                        // With no last auth or no kamaToken, nothing starts and the branch still
                        // returns true.
                        authStorage.getLastAuth()?.kamaToken?.let {
                            casinoLauncher?.startCasinoWithUrl(url, WeakReference(activity), it)
                        }
                    } else {
                        GamesActivity.start(activity)
                    }
                } catch (e: Exception) {
                    CrashCollector.logException(e)
                    when (source) {
                        // Notification-sourced failures open the games screen with "ChipBonus";
                        // every other source opens it plainly.
                        Source.NOTIFICATION -> GamesActivity.start(activity, "ChipBonus")
                        else -> GamesActivity.start(activity)
                    }
                }
            }
            deepLinkUseCases.screenPartGames -> {
                if (!gamesUseCases.isGamesAvailable()) {
                    Toast.makeText(activity, L10n.localize("games_unavailable_for_current_region"), Toast.LENGTH_LONG).show()
                    GamesActivity.start(activity)
                    return true
                }
                openCasino(activity, activeDeeplink)
            }
            deepLinkUseCases.screenPartSharePhotoMessage -> {
                // Without a photo uri nothing happens and true is returned. With one, a chat
                // chooser opens that hides non-friend chats.
                activeDeeplink.getQueryParameter(deepLinkUseCases.paramsUri)?.let<String, Unit> { uri ->
                    val uriParse = Uri.parse(uri)
                    // Only the first selected element is used, and only when its id is not
                    // negative. USER elements get a one-to-one dialog and every other type gets a
                    // group dialog, with the photo sent in either case.
                    selectNavigator.select(activity.supportFragmentManager, TAG, L10n.localize("chooser_title"), "", R.drawable.ic_arrow_forward_white_24dp, SelectionFilter.HIDE_NOT_FRIEND_CHATS.value)
                            .map { list -> list.first() }
                            .subscribeWithLogError { element ->
                                if (element.id >= 0) {
                                    if (element.type == SelectElement.Type.USER) {
                                        messagingNavigator.showDialogAndSendPhoto(activity, element.id, openChatSource, SHARING_STAT_SOURCE, uriParse)
                                    } else {
                                        messagingNavigator.showGroupDialogAndSendPhoto(activity, element.id, openChatSource, SHARING_STAT_SOURCE, uriParse)
                                    }
                                }
                            }
                            .storeToComposite(compositeDisposable)
                }
            }
            deepLinkUseCases.screenPartVotes -> {
                // no screen to open
            }
            deepLinkUseCases.screenPartLoyalty -> {
                // Returns the loyalty handler's result, which is always true.
                return handleLoyaltyDeeplink(activity, activeDeeplink, onOpen)
            }
            else -> return false
        }

        return true
    }

    /**
     * Sends a missing benefit id as 0 and treats a missing command as "buy". An unrecognised
     * command opens nothing but still returns true.
     */
    private fun handleLoyaltyDeeplink(activity: FragmentActivity, uri: Uri, onOpen: (IDeepLinkNavigator.Screens) -> Unit): Boolean {
        val benefitId = uri.getQueryParameter(deepLinkUseCases.paramLoyaltyBenefitId)?.toLong() ?: 0L
        val command = uri.getQueryParameter(deepLinkUseCases.paramLoyaltyCommand) ?: "buy"
        when (command) {
            "buy" -> vipNavigator.launchFromDeeplink(activity, VipBenefit.parseFromCode(benefitId), null, true)
            "next" -> {
                // Asks for one level above the user's current one, capped at LEVEL_9. Example:
                // level code 3 requests 4, and a user already at LEVEL_9 gets LEVEL_9 again.
                val nextLevel = (currentUser.vipLevel.levelCode + 1).coerceAtMost(UserVipLevel.LEVEL_9.levelCode)
                val level = UserVipLevel.parseFromCode(nextLevel)
                vipNavigator.launchFromDeeplink(activity, VipBenefit.parseFromCode(benefitId), level, false)
            }
            "onboarding" -> {
                onOpen(IDeepLinkNavigator.Screens.LOYALTY_ONBOARDING)
            }
        }
        return true
    }

    /**
     * Reads the user id query parameter; it is null when absent and throws NumberFormatException
     * when not numeric.
     */
    private fun getUserId(uri: Uri): Long? {
        return uri.getQueryParameter(deepLinkUseCases.paramsUserId)?.toLong()
    }

    /**
     * Reads the generic id parameter, used as a group chat, event or stream id depending on the
     * host.
     */
    private fun getUniqueId(uri: Uri): Long? {
        return uri.getQueryParameter(deepLinkUseCases.paramsId)?.toLong()
    }

    /**
     * Without a kamaToken nothing starts. Any exception, including failing to load the launcher
     * class, is logged and falls back to GamesActivity.
     */
    private fun openCasino(activity: FragmentActivity, uri: Uri) {
        try {
            if (casinoLauncher == null) {
                casinoLauncher = Class.forName("drug.vokrug.games.CasinoLauncher").newInstance() as ICasinoLauncher
            }
            authStorage.getLastAuth()?.kamaToken?.let {
                // copyIntent=true starts the casino's launch intent. Otherwise a gid is required,
                // and a link without one starts nothing.
                if ("true" == uri.getQueryParameter("copyIntent")) {
                    casinoLauncher?.startCasinoLaunchIntent(WeakReference(activity), it)
                } else {
                    val game = uri.getQueryParameter("gid")
                    if (game != null) {
                        casinoLauncher?.startGame(WeakReference(activity), it, game, "ChipBonus")
                    }
                }
            }
        } catch (e: Exception) {
            CrashCollector.logException(e)
            GamesActivity.start(activity)
        }
    }

    /**
     * Rebuilds a modern deep link from the legacy operation code and routes it as a SHORTCUT link,
     * recording the reported tab like the intent path does.
     */
    private fun handleLegacy(activity: FragmentActivity, intent: Intent, clientState: ClientState, onOpen: (IDeepLinkNavigator.Screens) -> Unit): Boolean {
        val operation = intent.getIntExtra(OPERATION_EXTRA_LEGACY, 0)
        val chatId = intent.getLongExtra(OPERATION_PARAMS_EXTRA_LEGACY, 0)
        val userId = intent.getLongExtra(OPERATION_PARAMS_USER_ID_EXTRA_LEGACY, 0)
        // The legacy extras are removed before dispatch, so the same Intent is not taken as legacy
        // again. An unknown operation returns false with the extras already gone.
        intent.removeExtra(OPERATION_EXTRA_LEGACY)
        intent.removeExtra(OPERATION_PARAMS_EXTRA_LEGACY)
        intent.removeExtra(OPERATION_PARAMS_USER_ID_EXTRA_LEGACY)
        val data = when (operation) {
            OPERATION_SHOW_GROUP_CHAT_LEGACY -> deepLinkUseCases.getGroupChatDeepLink(chatId)
            OPERATION_SHOW_CHAT_LEGACY -> deepLinkUseCases.getDialogDeepLink(userId)
            else -> return false
        }
        return handleDeepLink(activity, data, IDeepLinkUseCases.Source.SHORTCUT, clientState) {
            openedScreen = it
            onOpen(it)
        }
    }

    /**
     * The legacy extra keys and operation codes are public so that code building shortcut intents
     * can use them; the rest stay private to this navigator.
     */
    companion object {

        const val OPERATION_EXTRA_LEGACY = "OPERATION"
        const val OPERATION_SHOW_GROUP_CHAT_LEGACY = 5
        const val OPERATION_PARAMS_EXTRA_LEGACY = "OPERATION_PARAMS"
        const val OPERATION_SHOW_CHAT_LEGACY = 2
        const val OPERATION_PARAMS_USER_ID_EXTRA_LEGACY = "OPERATION_PARAMS_USER_ID"
        private const val TAG = "DeepLinkNavigator"
        /**
         * Sent as the first element of the push statistics system request, followed by the push
         * type and pushId.
         */
        private const val PUSH_STAT_SYSTEM_CODE = 9L
        private const val SHARING_STAT_SOURCE = "SystemSharing"
        private const val SELF_BROADCAST_POSITION = 1
    }
}
