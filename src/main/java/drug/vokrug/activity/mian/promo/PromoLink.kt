/*
 * Describes one promo menu entry (a localization key, a link and a sticker id) that serves as a
 * JSON config item and a weighted random choice.
 */
package drug.vokrug.activity.mian.promo

import drug.vokrug.config.IJsonConfig
import drug.vokrug.random.WeighRandomChoice

class PromoLink(
        val l10n: String = "support",
        val link: String = "dgvg://support",
        val linkWeight: Int = 1,
        val stickerId: Long = 0L
) : IJsonConfig, WeighRandomChoice.Weight {

    override fun getWeight() = linkWeight

    /**
     * Only entries with a positive weight validate, so a weight of zero or below fails.
     */
    override fun validate() = getWeight() > 0
}
