package drug.vokrug.wish.data.entity

/**
 * A camera position on the wish map: centre and zoom.
 */
class MapPosition {
    /**
     * Every field starts at zero, so an unset position is 0,0 at zoom 0.
     */
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    var zoom: Float = 0f
}
