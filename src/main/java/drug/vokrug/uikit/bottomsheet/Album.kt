package drug.vokrug.uikit.bottomsheet

import android.net.Uri

/**
 * One bucket of the device's photo gallery: its id and name, how many photos it holds, and one of
 * them to show as its cover.
 */
data class Album(
    val id: Int,
    val name: String,
    val size: Int,
    val imageUri: Uri
)
