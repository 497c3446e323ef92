/*
 * Represents partner-supplied native content as IContent, where featured and height come from
 * private constructor values and the type is always NATIVE_PARTNER.
 */
package drug.vokrug.content

import drug.vokrug.partnercontent.PartnerType

data class ContentNativePartner(
    val partnerType: PartnerType,
    override val id: Long,
    private val itemFeatured: IContent.Featured,
    private val itemPresetHeight: Int,
) : IContent {
    override val featured: IContent.Featured
        get() = itemFeatured

    override val presetHeight: Int
        get() = itemPresetHeight

    override val type: IContent.Type
        get() = IContent.Type.NATIVE_PARTNER
}
