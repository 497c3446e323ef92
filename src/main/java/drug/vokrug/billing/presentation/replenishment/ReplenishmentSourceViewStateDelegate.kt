/*
 * Maps a paid service, its cost, its currency and an image id to a ReplenishmentSourceViewState
 * holding an image source, a title and a description. The constructor fixes the inputs, and the
 * two localization keys are read from the service once. Each read of sourceViewState selects a
 * branch by service type. Most branches pick an image and pass per-type default keys to the
 * helpers, which prefer the service's own keys when they are non-empty. Cost is the plural count
 * for every localized string, and the state is rebuilt on each read because it is a getter with no
 * backing field.
 */
package drug.vokrug.billing.presentation.replenishment

import android.text.SpannableString
import android.text.TextUtils

import com.lannetia.billing.InternalCurrency

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaidService.Type
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentSourceViewState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.utils.MessageBuilder

/**
 * Holds only immutable inputs, so repeated reads of sourceViewState with the same inputs build
 * equal content.
 */
class ReplenishmentSourceViewStateDelegate(
    val paidService: PaidService?,
    val cost: Int,
    val currency: InternalCurrency,
    val imageId: Long
) {
    /**
     * Empty when paidService is null or has no title key, and the helpers treat empty as "use the
     * per-type default".
     */
    private val costTitleKey = paidService?.titleL10nKey.orEmpty()
    /**
     * Same empty-means-absent convention as costTitleKey, applied to the subtitle key.
     */
    private val descriptionKey = paidService?.subtitleL10nKey.orEmpty()

    /**
     * Title texts pass through this helper so their tags become spans, while most descriptions
     * stay plain strings.
     */
    private fun buildRichText(text: String): SpannableString =
        MessageBuilder.buildNotNull(text, IRichTextInteractor.BuildType.TAGS)

    /**
     * The service's own title key wins when non-empty; for example, an empty costTitleKey with
     * default "billing_stickers_description" localizes the default. A null default falls back to
     * costTitleKey even when it is empty.
     */
    private fun getSourcePriceText(defaultTitleKey: String?): SpannableString =
        buildRichText(L10n.localizePlural(if (!TextUtils.isEmpty(costTitleKey) || defaultTitleKey == null) costTitleKey else defaultTitleKey, cost))

    /**
     * Unlike the title helper, the default here is non-null and the result is a plain String with
     * no span building.
     */
    private fun getSourceDescriptionText(defaultDescriptionKey: String): String =
        L10n.localizePlural(if (!TextUtils.isEmpty(descriptionKey)) descriptionKey else defaultDescriptionKey, cost)

    /**
     * Null paidService or null paidServiceType skips the when entirely and yields the coin
     * fallback built at the bottom.
     */
    val sourceViewState: ReplenishmentSourceViewState
        get() = paidService?.paidServiceType?.let {
            when (it) {
                Type.PRESENT -> {
                    // Currency selects the title key, and the service's own title key is ignored
                    // for COINS and DIAMONDS. Any other currency uses costTitleKey, even when it
                    // is empty.
                    val kStr = when (currency) {
                        InternalCurrency.COINS -> "billing_present_description"
                        InternalCurrency.DIAMONDS -> "billing_present_description_diamond"
                        else -> costTitleKey
                    }
                    ReplenishmentSourceViewState(
                        ImageSource.Reference(ImageType.GIFT.getSmallRef(imageId)),
                        buildRichText(L10n.localizePlural(kStr, cost)),
                        getSourceDescriptionText("billing_present_subdescription")
                    )
                }
                // Builds exactly what the PRESENT branch builds, using the same keys and the same
                // gift thumbnail.
                Type.VIDEO_STREAM_GIFT -> {
                    val kStr = when (currency) {
                        InternalCurrency.COINS -> "billing_present_description"
                        InternalCurrency.DIAMONDS -> "billing_present_description_diamond"
                        else -> costTitleKey
                    }
                    ReplenishmentSourceViewState(
                        ImageSource.Reference(ImageType.GIFT.getSmallRef(imageId)),
                        buildRichText(L10n.localizePlural(kStr, cost)),
                        getSourceDescriptionText("billing_present_subdescription")
                    )
                }
                // Sticker images use the choice-size reference, while gifts use the small
                // reference and badges use the middle reference.
                Type.STICKER -> ReplenishmentSourceViewState(
                    ImageSource.Reference(ImageType.STICKER.getChoiceRef(imageId)),
                    getSourcePriceText("billing_stickers_description"),
                    getSourceDescriptionText("billing_stickers_subdescription")
                )
                Type.COMPLIMENT -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_compliments),
                    getSourcePriceText("billing_compliment_description"),
                    getSourceDescriptionText("billing_compliments_subdescription")
                )
                // Both VIP durations share the crown image and the subdescription and differ only
                // in the default title key.
                Type.VIP_MONTH -> ReplenishmentSourceViewState(ImageSource.ImageRes(R.drawable.crown_big),
                    getSourcePriceText("billing_vip_month_description"),
                    getSourceDescriptionText("billing_vip_subdescription"))
                Type.VIP_WEEK -> ReplenishmentSourceViewState(ImageSource.ImageRes(R.drawable.crown_big),
                    getSourcePriceText("billing_vip_week_description"),
                    getSourceDescriptionText("billing_vip_subdescription"))
                Type.BADGE -> ReplenishmentSourceViewState(
                    ImageSource.Reference(ImageType.BADGE.getMiddleRef(imageId)),
                    getSourcePriceText("badge_description"),
                    getSourceDescriptionText("billing_badges_subdescription"))
                // The title slot is filled by the description helper with the default
                // subdescription key. The description uses descriptionKey with no default, and a
                // fourth argument of false is passed, which other branches leave unset.
                Type.DIAMONDS_TOP_UP -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_diamond_colored),
                    getSourceDescriptionText("billing_default_subdescription"),
                    L10n.localizePlural(descriptionKey, cost), false)
                Type.PAY_ACCOUNT -> ReplenishmentSourceViewState(ImageSource.ImageRes(R.drawable.ic_paid_account),
                    getSourcePriceText("billing_pay_account_description"),
                    getSourceDescriptionText("billing_pay_account_subdescription"))
                // The three wall types map to one image and one shared pair of keys.
                Type.WALL_COMMON, Type.WALL_CHOSEN, Type.WALL_NATIVE -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_billing_wall),
                    getSourcePriceText("billing_wall_description"),
                    getSourceDescriptionText("billing_wall_subdescription")
                )
                // Only this branch converts its description to rich text, although it shares its
                // keys with VOTE.
                Type.VIDEO_STREAM_VOTE_UP -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_vote_up_blue),
                    getSourcePriceText("billing_vote_for_description"),
                    buildRichText(getSourceDescriptionText("billing_vote_for_subdescription"))
                )
                // Reuses the gift subdescription key rather than a super-like specific one.
                Type.VIDEO_STREAM_SUPER_LIKE -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_super_like_colored),
                    getSourcePriceText("billing_super_like_for_description"),
                    getSourceDescriptionText("billing_present_subdescription")
                )
                Type.MEETINGS -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_billing_meetings),
                    getSourcePriceText("billing_meetings_description"),
                    getSourceDescriptionText("billing_meetings_subdescription")
                )
                // Shares the VIP subdescription key.
                Type.PHOTOLINE -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_photoline),
                    getSourcePriceText("billing_photoline_description"),
                    getSourceDescriptionText("billing_vip_subdescription")
                )
                Type.TTS -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_tts_switch_colored_no_bg),
                    getSourcePriceText("diamonds_tts_description"),
                    getSourceDescriptionText("diamonds_tts_subdescription"))
                // imageId holds a drawable resource id for this service type
                Type.UPGRADE_VIP_LEVEL -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(imageId.toInt()),
                    getSourcePriceText(paidService!!.titleL10nKey),
                    getSourceDescriptionText("billing_default_subdescription"))
                // Uses its own image and keys, following the same pattern as most branches.
                Type.UNBLOCK_AVATAR -> ReplenishmentSourceViewState(
                        ImageSource.ImageRes(R.drawable.ic_billing_unblock_ava),
                        getSourcePriceText("billing_unblock_ava_description"),
                        getSourceDescriptionText("billing_unblock_ava_subdescription")
                    )
                // Uses the same keys as VIDEO_STREAM_VOTE_UP but leaves the description as a plain
                // String.
                Type.VOTE -> ReplenishmentSourceViewState(
                        ImageSource.ImageRes(R.drawable.ic_billing_vote_for),
                        getSourcePriceText("billing_vote_for_description"),
                        getSourceDescriptionText("billing_vote_for_subdescription")
                    )
                // The title default comes from a key outside the billing_ prefix, and the
                // description default comes from a billing_ key.
                Type.MESSAGE_TO_TOP -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_message_star_circle),
                    getSourcePriceText("start_with_message_to_top_purchase_text"),
                    getSourceDescriptionText("billing_start_with_message_to_top_description"))
                else -> ReplenishmentSourceViewState(
                    ImageSource.ImageRes(R.drawable.ic_coins_medium),
                    buildRichText(L10n.localizePlural(costTitleKey, cost)),
                    L10n.localizePlural(descriptionKey, cost))
            }
        } ?: ReplenishmentSourceViewState(
            ImageSource.ImageRes(R.drawable.ic_coins_medium),
            buildRichText(L10n.localizePlural(costTitleKey, cost)),
            L10n.localizePlural(descriptionKey, cost)
        )
}
