package drug.vokrug.account.domain

/**
 * Kind of content of a profile field, optional third slot of a dictionary entry; id is the
 * content id the server sends there.
 */
enum class FieldContent(val id: Long) {
    /**
     * The ids must match the server's values. The order of the constants does not matter.
     */
    PHONE(0),
    WEB_LINK(1)
}
