/*
 * Mark preview data pairing a user id with a numeric type.
 */
package drug.vokrug.contentlist.domain.entity

class PostMarkPreviewViewModel(val userId: Long, val type: Long)
