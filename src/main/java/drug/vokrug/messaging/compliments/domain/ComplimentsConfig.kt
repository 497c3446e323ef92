package drug.vokrug.messaging.compliments.domain

import drug.vokrug.config.IJsonConfig

/**
 * Defaults apply until the COMPLIMENTS config flow emits. buyingDialogShowFrequency must be above
 * zero, because shouldShowPurchase takes the use count modulo it.
 */
class ComplimentsConfig(
    val enabled: Boolean = true,
    val hideAfterFirstUse: Boolean = false,
    // количество бесплатного использования
    val freeUseCount: Int = 10,
    // показывать ли комплименты для друзей
    val showForFriends: Boolean = true,
    // диалог покупки показывается на каждом N-м использовании
    val buyingDialogShowFrequency: Int = 5,
    val freshDialogMessagesCount: Int = 3,
    val showTipCount: Int = 2,
    // показывать ли комплименты, только если они уже куплены
    val showIfPurchasedOnly: Boolean = false
) : IJsonConfig {
    override fun validate() = true
}
