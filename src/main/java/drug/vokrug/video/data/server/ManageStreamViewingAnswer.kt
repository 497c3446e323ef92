/*
 * Sealed base, so a when over its subclasses needs no else branch.
 */
package drug.vokrug.video.data.server

sealed class ManageStreamViewingAnswer
