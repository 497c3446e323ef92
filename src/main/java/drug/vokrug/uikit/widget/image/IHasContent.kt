package drug.vokrug.uikit.widget.image

/**
 * This interface is intended to help with checking whether this drawable has any content.
 * */
interface IHasContent {
    /**
     * CrossFadeDrawable answers true once an in-drawable is set, even mid-fade.
     */
    fun hasContent(): Boolean

}
