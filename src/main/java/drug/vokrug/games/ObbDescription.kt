/*
 * Tracks an OBB file's name, file, version, and its local and full sizes.
 */
package drug.vokrug.games

import java.io.File

internal data class ObbDescription(
    val fileName: String,
    val file: File,
    var localFileSize: Long,
    var fullFileSize: Long,
    val fileVersion: Int
)
