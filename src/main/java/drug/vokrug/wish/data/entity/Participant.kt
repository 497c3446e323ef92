/*
 * Serializable record of one participant's sex and photo id.
 */
package drug.vokrug.wish.data.entity

import java.io.Serializable

class Participant : Serializable {
    var sex: Long = 0
    var photoId: Long = 0
}
