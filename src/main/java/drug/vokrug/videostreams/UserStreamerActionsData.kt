package drug.vokrug.videostreams

data class UserStreamerActionsData(
    val banned: Boolean,
    val bannedComments: Boolean,
    val kicked: Boolean
) {
    /**
     * Computed at construction, so copy() recomputes it from the new flags.
     */
    val anyRestriction: Boolean = banned || bannedComments || kicked
}
