package drug.vokrug.search.data.entity

/**
 * The commented states run from no avatar to added; UNSET marks none.
 */
enum class AddToPhotoLineState {
    ADD_TO_PHOTO_LINE_STATE_UNSET,
    ADD_TO_PHOTO_LINE_STATE_NO_AVATAR, // no avatar yet
    ADD_TO_PHOTO_LINE_STATE_WITH_AVATAR, // avatar set, add to  photo line
    ADD_TO_PHOTO_LINE_STATE_SUCCESS // successfully added
}
