/*
 * Holds a NATIVE_PARTNER list item tied to a partner type and placement zone, with id, featured
 * level and preset height set by the caller.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.partnercontent.PartnerType

class NativePartnerContentViewModel(
    val partnerType: PartnerType,
    val contentPlacementZone: ContentPlacementZone,
    val id: Long,
    private val itemPresetHeight: Int,
    private val userFeatured: IContent.Featured,
) : IContentViewModel {

    override fun id(): Any = id

    override fun type(): Any = type

    /**
     * Just the preset height: two items of height 300 give equal content whatever their partner
     * type or zone.
     */
    override fun content(): Int = itemPresetHeight

    override val type: IContent.Type = IContent.Type.NATIVE_PARTNER
    override val featured: IContent.Featured
        get() = userFeatured
    override val presetHeight: Int
        get() = itemPresetHeight
}
