/*
 * Lists five VIP advantage kinds; @Keep stops shrinkers removing or renaming them.
 */
package drug.vokrug.vip

import androidx.annotation.Keep

@Keep
enum class VipAdvantage{

    GHOST,
    HIGHLIGHT,
    AD_BLOCK,
    STICKERS,
    FAVORITES

}
