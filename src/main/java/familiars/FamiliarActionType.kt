package familiars

/**
 * What an edit of the familiars list (command 105) does to each listed user, by the code sent
 * with the user id; the codes are those of FamiliarEditCommand.ActivityType.
 */
enum class FamiliarActionType(val code: Long) {
    /**
     * The codes are sent as they stand, so these values must not change.
     */
    ADD(1L),
    CLEAR_FRESH(2L),
    DELETE(3L)
}
