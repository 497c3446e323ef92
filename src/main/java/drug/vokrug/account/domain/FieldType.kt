package drug.vokrug.account.domain

/**
 * Value type of a profile field in the server's profile dictionary (PROFILE_DICTIONARY); id is
 * the type id the server sends in the second slot of each field entry.
 */
enum class FieldType(val id: Long) {
    /**
     * The ids must match the server's values. The order of the constants does not matter.
     */
    TEXT(0),
    NUMBER(1),
    BOOL(2),
    NUMBER_ARRAY(3),
    INTEREST_TAGS_LIST(4)
}
