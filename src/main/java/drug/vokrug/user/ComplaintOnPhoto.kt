/*
 * Holds the user id, photo id and numeric reason of one photo complaint.
 */
package drug.vokrug.user

data class ComplaintOnPhoto(val userId: Long, val photoId: Long, val reason: Long) {

}
