/*
 * Describes an image post item by id and pixel size, typed IMAGE.
 */
package drug.vokrug.content

data class PostDataImage(override val id: Long, val width: Long, val height: Long) : IPostData {
    /**
     * Width over height as a float, e.g. 400 by 200 gives 2.0.
     */
    override val ratio get() = width.toFloat() / height
    override val type: IPostData.Type get() = IPostData.Type.IMAGE
}
