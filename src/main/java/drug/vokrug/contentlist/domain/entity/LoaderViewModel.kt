/*
 * List item with fixed id -1 and content -1, UNSET type, STANDARD level and zero height; every
 * instance reports the same values.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class LoaderViewModel : IContentViewModel {

    override fun id(): Any = -1

    override fun type(): Any = type

    override fun content(): Int = -1

    override val presetHeight: Int = 0

    override val type: IContent.Type = IContent.Type.UNSET
    override val featured: IContent.Featured = IContent.Featured.STANDARD
}
