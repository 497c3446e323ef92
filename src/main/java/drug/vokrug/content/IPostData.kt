/*
 * Describes a post attachment by id, type and ratio, and IMAGE is the only type defined.
 */
package drug.vokrug.content

interface IPostData {

    val id: Long
    val type: Type
    val ratio: Float

   enum class Type(val id: Long){
        IMAGE(2)
    }
}
