/*
 * Base for stream-list entries, each tagged with a Type whose integer value also serves as its
 * default item id.
 */
package drug.vokrug.video.presentation.streamslist

open class StreamListItemBase(val type: Type) {
    enum class Type(val value: Int) {
        USER(0),
        LOADER(1),
        BANNER(2),
        TOP_LIST(3),
        PROMO_BANNER(4)
    }

    /**
     * Items of the same type share this id unless a subclass overrides it; for example, every
     * LOADER item returns 1.
     */
    open fun getItemId(): Long {
        return type.value.toLong()
    }
}
