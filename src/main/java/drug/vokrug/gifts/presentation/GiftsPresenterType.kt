package drug.vokrug.gifts.presentation

/**
 * What a gifts list shows: the gifts of one category to choose from, the gifts a user got, or the
 * gifts the current user got. UNDEFINED until the screen's arguments are read.
 */
enum class GiftsPresenterType {
    UNDEFINED,
    CATEGORY_PRESENTER,
    GIFTS_OF_USER,
    GIFTS_OF_CURRENT_USER
}
