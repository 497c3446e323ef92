/*
 * Assembles the create-wish arguments in server order: a long array of type, participant limit and
 * converted coordinates, then the wrapped filter array, then the optional text fields.
 */
package drug.vokrug.wish.data.datasource

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection

import drug.vokrug.wish.data.entity.WishFilter

internal fun getParams(
        typeId: Long,
        maxParticipants: Long,
        latitude: Double,
        longitude: Double,
        wishFilter: WishFilter,
        title: String?,
        address: String?,
        description: String?
): Array<Any?> {
    val params = Params()
    params.addParam(longArrayOf(
            typeId,
            maxParticipants,
            WishCommandParser.convertLatitudeToLong(latitude),
            WishCommandParser.convertLongitudeToLong(longitude)
    ))
    params.addParam(
            CollectionWrapper().apply {
                add(longArrayOf(
                        wishFilter.startDay,
                        wishFilter.endDay,
                        wishFilter.timeCode,
                        wishFilter.sexFilter,
                        wishFilter.ageStart,
                        wishFilter.ageEnd
                ))
            } as ICollection
    )
    // The text block is sent only when both title and address are non-null. The description joins
    // them as a third string if it is non-null; otherwise two strings go. With a null title or
    // address, no text block is added at all.
    if (title != null && address != null) {
        if (description != null) {
            params.addParam(
                    arrayOf(
                            title,
                            address,
                            description
                    )
            )
        } else {
            params.addParam(
                    arrayOf(
                            title,
                            address
                    )
            )
        }
    }
    return params.params.toTypedArray()
}
