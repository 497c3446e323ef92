/*
 * Holds the paid rating settings as a JSON config, with a default for every field and a validate
 * check. equals and hashCode both use all four fields.
 */
package drug.vokrug.activity.rating

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig

@StabilityInferred(parameters = 0)
data class PaidRatingConfig(
    val regions: RegionConfig? = RegionConfig(),
    val vipScoreMultiplier: Int = 2,
    val ratingPurchaseScore: Int = 7,
    val highlightMenu: Boolean = false
) : IJsonConfig {
    override fun toString(): String {
        return "PaidRatingConfig(regions=$regions, vipScoreMultiplier=$vipScoreMultiplier, ratingPurchaseScore=$ratingPurchaseScore, highlightMenu=$highlightMenu)"
    }

    /**
     * A config is valid only when regions is present and the multiplier is above zero.
     * ratingPurchaseScore and highlightMenu are not checked, so a purchase score of 0 still
     * passes.
     */
    override fun validate(): Boolean {
        return regions != null && vipScoreMultiplier > 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaidRatingConfig) return false

        if (regions != other.regions) return false
        if (vipScoreMultiplier != other.vipScoreMultiplier) return false
        if (ratingPurchaseScore != other.ratingPurchaseScore) return false
        if (highlightMenu != other.highlightMenu) return false

        return true
    }

    override fun hashCode(): Int {
        // In Kotlin, hashCode on a null regions gives 0, so a config without regions still hashes.
        var result = regions.hashCode()
        // Fields are folded in with the multiplier 31, in the same order that equals compares
        // them.
        result = 31 * result + vipScoreMultiplier
        result = 31 * result + ratingPurchaseScore
        result = 31 * result + highlightMenu.hashCode()
        return result
    }
}
