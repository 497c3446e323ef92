/*
 * Builds the place-search arguments: one long array of limit, offset, wish type and the
 * coordinates converted to long, followed by the query string.
 */
package drug.vokrug.wish.data.datasource

internal fun getParams(
        limit: Int,
        offset: Int,
        wishType: Long,
        latitude: Double,
        longitude: Double,
        query: String
): Array<Any?> {
    val params = Params()
    params.addParam(longArrayOf(limit.toLong(),
            offset.toLong(),
            wishType,
            WishCommandParser.convertLatitudeToLong(latitude),
            WishCommandParser.convertLongitudeToLong(longitude)))
   params.addParam(query)
    return params.params.toTypedArray()
}
