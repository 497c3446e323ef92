/*
 * Holds one benefit's display data: icon resource, texts and optional gift ids, whose optional
 * fields default to null.
 */
package drug.vokrug.vip.model

import androidx.annotation.DrawableRes

data class VipLevelBenefitData(
    val benefit: VipBenefit,
    @DrawableRes val iconResId: Int,
    val titleText: String,
    val descriptionText: String,
    val shortTitleText: String? = null,
    val animatedGiftId: Long? = null,
    val exclusiveGiftId: Long? = null
)
