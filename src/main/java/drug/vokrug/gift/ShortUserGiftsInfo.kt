/*
 * A UserGift list plus a separate count that nothing ties to its size.
 */
package drug.vokrug.gift

data class ShortUserGiftsInfo(
    val list: List<UserGift>,
    val giftsCount: Int
)
