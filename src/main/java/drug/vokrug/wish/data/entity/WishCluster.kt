package drug.vokrug.wish.data.entity

/**
 * A group of wishes shown as one marker: its centre and how many wishes it holds.
 */
class WishCluster {
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    /**
     * Zero until set, as are the coordinates.
     */
    var count: Long = 0
}
