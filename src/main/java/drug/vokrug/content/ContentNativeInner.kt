/*
 * Adapts an in-app native item, with its retarget strings and view model, to IContent, returning
 * the constructor's featured and height values unchanged.
 */
package drug.vokrug.content

data class ContentNativeInner(
    override val id: Long,
    private val itemFeatured: IContent.Featured,
    private val itemPresetHeight: Int,
    val retarget: List<String>,
    val contentViewModel: ContentViewModel
) : IContent {
    override val featured: IContent.Featured
        get() = itemFeatured

    override val presetHeight: Int
        get() = itemPresetHeight

    override val type: IContent.Type
        get() = IContent.Type.NATIVE_INNER
}
