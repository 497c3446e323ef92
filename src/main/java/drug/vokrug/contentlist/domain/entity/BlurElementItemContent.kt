/*
 * Content item known only by its id, with UNSET type, EXTRA_FEATURED level and zero preset height.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.IContent

data class BlurElementItemContent(
    override val id: Long
) : IContent {

    override val type: IContent.Type = IContent.Type.UNSET
    override val featured: IContent.Featured = IContent.Featured.EXTRA_FEATURED
    override val presetHeight: Int = 0
}
