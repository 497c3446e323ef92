/*
 * Wraps a ContentAd for the list, passing its type, featured level and preset height straight
 * through.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentAd
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class AdViewModel(val ad: ContentAd) : IContentViewModel {

    override fun type(): Any = ad.type

    /**
     * Every ad reports id 0, so ads cannot be told apart by id.
     */
    override fun id(): Any = 0

    /**
     * Banner and icon URLs joined by a space, then hashed.
     */
    override fun content(): Int = (ad.ad.bannerUrl + " " + ad.ad.iconUrl).hashCode()

    override val type: IContent.Type = ad.type

    override val featured: IContent.Featured = ad.featured

    override val presetHeight: Int = ad.presetHeight

}
