package drug.vokrug.deeplinks.domain

import android.content.Context
import android.content.Intent
import android.net.Uri

import drug.vokrug.R
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.notifications.AppState
import drug.vokrug.utils.Utils

/**
 * The Context is used only during construction and is not kept as a field, so every property below
 * is a fixed string for the lifetime of the instance.
 */
@ApplicationScope
class DeepLinkUseCasesImpl(
    context: Context
) : IDeepLinkUseCases {

    /**
     * Every builder method in this class uses this scheme.
     */
    override val scheme : String = context.getString(R.string.app_scheme)
    override val oneLinkScheme : String = context.getString(R.string.onelink_scheme)

    /**
     * Screen parts become the URI authority. Several methods share one authority and are told
     * apart only by their query keys. For example, the chat part alone means the chat list, with
     * paramsUserId it means a dialog, and with paramsId it means a group chat.
     */
    override val screenPartProfileAdBuying : String =context.getString(R.string.deeplink_profile_ad_buying)
    override val screenPartZoneChoice = context.getString(R.string.deeplink_zone_choice)
    override val screenPartVip : String = context.getString(R.string.deeplink_vip)
    override val screenPartOfferWall : String = context.getString(R.string.deeplink_offer_wall)
    override val screenPartSelfProfile : String = context.getString(R.string.deeplink_self_profile)
    override val screenPartInvite : String = context.getString(R.string.deeplink_invite)
    override val screenPartProfile : String = context.getString(R.string.deeplink_profile)
    override val screenPartChat : String = context.getString(R.string.deeplink_chat)
    override val screenPartFriends : String = context.getString(R.string.deeplink_friends)
    override val screenPartGuests : String = context.getString(R.string.deeplink_guests)
    override val screenPartCasino : String = context.getString(R.string.deeplink_casino)
    override val screenPartNews : String = context.getString(R.string.deeplink_news)
    override val screenPartBadges : String = context.getString(R.string.deeplink_badges)
    override val screenPartSharePhotoMessage : String = context.getString(R.string.deeplink_share_photo)
    override val screenPartBroadcast : String = context.getString(R.string.deeplink_broadcast)
    override val screenPartSearch : String = context.getString(R.string.deeplink_search)
    override val screenPartSelfBroadcast : String = context.getString(R.string.deeplink_self_broadcast)
    override val screenPartWallet : String = context.getString(R.string.deeplink_wallet)
    override val screenPartGifts : String = context.getString(R.string.deeplink_gifts)
    override val screenPartSupport : String = context.getString(R.string.deeplink_support)
    override val screenPartVotes : String = context.getString(R.string.deeplink_votes)
    override val screenPartStreams : String = context.getString(R.string.deeplink_streams)
    override val screenPartGames : String = context.getString(R.string.deeplink_games)
    override val screenPartWalletFree : String = context.getString(R.string.deeplink_wallet_free)
    override val screenPartStreamWithGoal : String = context.getString(R.string.deeplink_streams_with_goal)
    override val screenPartStreamStart : String = context.getString(R.string.deeplink_stream_start)
    override val screenPartLoyalty : String = context.getString(R.string.deeplink_loyalty)

    /**
     * These are query parameter keys. Values are added with appendQueryParameter, which
     * percent-encodes them, so reserved characters in a value do not split the query.
     */
    override val paramsUserId : String = context.getString(R.string.deeplink_profile_user_id)
    override val paramsId : String = context.getString(R.string.deeplink_unique_id)
    override val walletMethod : String = context.getString(R.string.deeplink_wallet_method)
    override val walletInternalCurrency : String = context.getString(R.string.deeplink_wallet_internal_currency_code)
    override val paramsUri : String = context.getString(R.string.deeplink_params_uri)
    override val paramsRegion : String = context.getString(R.string.deeplink_params_region)
    override val paramsTheme : String = context.getString(R.string.deeplink_params_theme)
    override val paramsNoticeReplyId : String = context.getString(R.string.deeplink_notice_reply_id)

    override val paramLoyaltyBenefitId: String = context.getString(R.string.deeplink_loyalty_benefit_param)
    override val paramLoyaltyCommand: String = context.getString(R.string.deeplink_loyalty_command_param)

    /**
     * Both fields start as UNDEFINED until a caller assigns a new value. The property is a var on
     * the shared instance, so whoever writes it last wins.
     */
    override var lastOpenData: IDeepLinkUseCases.LastOpenData = IDeepLinkUseCases.LastOpenData(
        IDeepLinkUseCases.Source.UNDEFINED, AppState.UNDEFINED)

    override fun getBroadcastDeepLink(): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartBroadcast)
            .build()
    }

    /**
     * The casino URL goes in as one encoded query value, so any ? or & inside it stays part of
     * that value and does not start new parameters.
     */
    override fun getCasinoDeepLink(casinoUrl: String): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartCasino)
            .appendQueryParameter(paramsUri, casinoUrl)
            .build()
    }

    override fun getChatsDeepLink(): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartChat)
            .build()
    }

    override fun getDialogDeepLink(userId: Long): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartChat)
            .appendQueryParameter(paramsUserId, userId.toString())
            .build()
    }

    override fun getFriendsListDeepLink(): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartFriends)
            .build()
    }

    /**
     * The number goes under paramsId rather than paramsUserId, and that key is what separates a
     * group chat from a dialog on the same authority.
     */
    override fun getGroupChatDeepLink(uniqueId: Long): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartChat)
            .appendQueryParameter(paramsId, uniqueId.toString())
            .build()
    }

    override fun getGuestsDeepLink(): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartGuests)
            .build()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a launcher activity already in the task and removes the
     * activities above it. FLAG_ACTIVITY_NEW_TASK allows the intent to start from a non-activity
     * context. The deep link travels as the intent's data.
     */
    override fun getLaunchIntent(context: Context, deepLink: Uri): Intent {
        return Utils.getLauncherIntent(context).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = deepLink
        }
    }

    override fun getNewsDeepLink(): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartNews)
            .build()
    }

    /**
     * This uses the same authority as the plain news link. Having both userId and id present is
     * what marks it as a detail link.
     */
    override fun getNewsDetailDeepLink(userId: Long, uniqueId: Long): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartNews)
            .appendQueryParameter(paramsUserId, userId.toString())
            .appendQueryParameter(paramsId, uniqueId.toString())
            .build()
    }

    /**
     * This shares the broadcast authority with getBroadcastDeepLink. The region, theme and reply
     * id parameters are the only difference between the two.
     */
    override fun getNoticeReplyDeepLink(regionCode: String, themeCode: String, noticeReplyId: String): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartBroadcast)
            .appendQueryParameter(paramsRegion, regionCode)
            .appendQueryParameter(paramsTheme, themeCode)
            .appendQueryParameter(paramsNoticeReplyId, noticeReplyId)
            .build()
    }

    override fun getProfileDeepLink(userId: Long): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartProfile)
            .appendQueryParameter(paramsUserId, userId.toString())
            .build()
    }

    /**
     * The nested URI is turned into a string and encoded as a single query value under paramsUri.
     */
    override fun getSendPhotoMessageDeepLink(uri: Uri): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartSharePhotoMessage)
            .appendQueryParameter(paramsUri, uri.toString())
            .build()
    }

    /**
     * This uses the profile authority, like getProfileDeepLink, but puts a URI under paramsUri
     * instead of a user id under paramsUserId.
     */
    override fun getUploadAlbumPhotoDeepLink(uri: Uri): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartProfile)
            .appendQueryParameter(paramsUri, uri.toString())
            .build()
    }

    /**
     * The stream id goes under the generic paramsId key, and the owner's id goes under
     * paramsUserId.
     */
    override fun getVideoStreamDeepLink(streamId: Long, userId: Long): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartStreams)
            .appendQueryParameter(paramsId, streamId.toString())
            .appendQueryParameter(paramsUserId, userId.toString())
            .build()
    }

    /**
     * There are no parameters, only the stream start authority.
     */
    override fun getVideoStreamStartDeepLink(): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartStreamStart)
            .build()
    }

    /**
     * There are no parameters. The goal variant has its own authority rather than a flag on the
     * streams authority.
     */
    override fun getVideoStreamWithGoalDeepLink(): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartStreamWithGoal)
            .build()
    }

    /**
     * The plain wallet link has no parameters, even though walletMethod and walletInternalCurrency
     * keys are defined above.
     */
    override fun getWalletDeeplink(): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartWallet)
            .build()
    }

    /**
     * The free wallet screen uses its own authority, not the wallet authority with a parameter.
     */
    override fun getWalletFreeDeepLink(): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(screenPartWalletFree)
            .build()
    }
}
