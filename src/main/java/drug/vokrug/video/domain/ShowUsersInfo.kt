/*
 * Groups a list of user ids with a title and stream identifiers.
 */
package drug.vokrug.video.domain

data class ShowUsersInfo(
        val list: List<Long>,
        val titleL10n: String,
        val streamHosterId: Long,
        val streamId: Long
)
