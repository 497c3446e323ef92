/*
 * Holds a NATIVE_INNER list item: an id, a locale string, a wrapped ContentViewModel and a String
 * callback, with featured level and preset height set by the caller.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentViewModel
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class NativeInnerContentViewModel(
    val id: Long,
    private val itemPresetHeight: Int,
    private val userFeatured: IContent.Featured,
    val locale: String,
    val contentViewModel: ContentViewModel,
    val deeplinkHandler: (String) -> Unit,
) : IContentViewModel {

    override fun id(): Any = id

    override fun type(): Any = type

    /**
     * Only preset height feeds this, so other field changes leave it unchanged.
     */
    override fun content(): Int = itemPresetHeight

    override val type: IContent.Type = IContent.Type.NATIVE_INNER
    override val featured: IContent.Featured
        get() = userFeatured
    override val presetHeight: Int
        get() = itemPresetHeight
}
