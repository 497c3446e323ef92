/*
 * Sealed root, so `when` over streaming answers can be checked for exhaustiveness.
 */
package drug.vokrug.video.data.server

sealed class ManageStreamingAnswer
