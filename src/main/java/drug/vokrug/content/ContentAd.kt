/*
 * Wraps an IAd so it can sit in an IContent list.
 */
package drug.vokrug.content

import drug.vokrug.ad.IAd

data class ContentAd(val ad: IAd) : IContent {
    /**
     * Every ad reports id 0, so ids do not tell ads apart.
     */
    override val id = 0L

    override val featured: IContent.Featured
        get() = IContent.Featured.STANDARD

    override val type: IContent.Type
        get() = when {
            ad.isAppodeal -> IContent.Type.AD_APPODEAL
            ad.isYandex -> IContent.Type.AD_YANDEX
            else -> IContent.Type.AD_INNER
        }
    
    override val presetHeight: Int
        get() = 0
}
