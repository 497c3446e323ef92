package drug.vokrug.wish.data.entity

import java.io.Serializable

/**
 * maxCount is the participant count for wishes of this type; color is packed into a Long.
 */
class WishType : Serializable {

    var typeId: Long = 0
    /**
     * количетво участников
     */
    var maxCount: Long = 0
    /**
     * цвет в long
     */
    var color: Long = 0
}
