/*
 * Pairs a download's progress, as a percentage, with the path of its file.
 */
package drug.vokrug.server.data.loading

data class FileInfo(
        val downloadedPercent: Int,
        val filePath: String)
